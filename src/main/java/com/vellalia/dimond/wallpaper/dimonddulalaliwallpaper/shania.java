package com.vellalia.dimond.wallpaper.dimonddulalaliwallpaper;

/**
 * This holds public fields with no checks. Each field stays null or 0 until assigned.
 */
public class shania{

    public String category;
    public long total;
    public long order;
    public long duration;
    public long startTime;
    public long endTime;
    public String title;
    public String description;

    public String item1Title;
    public String item1Value;
    public String item2Title;
    public String item2Value;
    public String item3Title;
    public String item3Value;
    public String item4Title;
    public String item4Value;

    public String url;

}
