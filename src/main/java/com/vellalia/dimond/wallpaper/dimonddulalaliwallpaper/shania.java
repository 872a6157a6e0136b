/*
 * A plain holder of public fields with no methods or constructor, so every String field starts as
 * null and every long as 0 until a caller assigns it.
 */
package com.vellalia.dimond.wallpaper.dimonddulalaliwallpaper;

public class shania{

    public String roth;
    public long claw;
    public long padded;
    public long divided;
    public long somendra;
    public long bullshit;
    public String table;
    public String devnarayan;

    public String dust11;
    public String dust12;
    public String dust21;
    public String dust22;
    public String dust31;
    public String dust32;
    public String dust41;
    public String dust42;

    public String hewitt;

}
