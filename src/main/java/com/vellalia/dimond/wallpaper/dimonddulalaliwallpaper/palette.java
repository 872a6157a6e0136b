/*
 * Plain holder pairing a long with a shania value.
 */
package com.vellalia.dimond.wallpaper.dimonddulalaliwallpaper;

public class palette {
    public long believed;
    public shania selvan;
}
