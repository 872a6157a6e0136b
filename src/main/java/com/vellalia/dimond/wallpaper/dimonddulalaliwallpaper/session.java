package com.vellalia.dimond.wallpaper.dimonddulalaliwallpaper;

public class session {


    long dance;
    long spanking;
    long absorb;
    long warehouse;
    long mario;
    long admiral;
    String winter;
    String balanath;

    public session(String line) {

        // Every field below has all spaces removed, including inside winter and balanath, so " a b "
        // is stored as "ab".
        String [] segData = line.split(",");

        // A line with fewer than eight fields leaves every number 0 and both strings empty. Fields
        // past the eighth are ignored.
        if (segData.length > 7) {
            if (isNumeric(segData[0].replace(" ", "")) && isNumeric(segData[1].replace(" ", ""))
                    && isNumeric(segData[2].replace(" ", "")) && !segData[3].replace(" ", "").equals("")
                    && !segData[4].replace(" ", "").equals("")){
                this.dance  = Long.parseLong(segData[0].replace(" ", ""));
                this.spanking = Long.parseLong(segData[1].replace(" ", ""));
                this.absorb  = Long.parseLong(segData[2].replace(" ", ""));
                this.warehouse = Long.parseLong(segData[3].replace(" ", ""));
                this.mario  = Long.parseLong(segData[4].replace(" ", ""));
                // A parsed line always has a mario of at least 1, so a mario of 0 only comes from
                // the fallback branches.
                if (this.mario < 1)
                    this.mario = 1;
                this.admiral  = Long.parseLong(segData[5].replace(" ", ""));
                // winter is lower-cased, so "Video" and "video" give the same value.
                this.winter   = segData[6].replace(" ", "").toLowerCase();
                this.balanath  = segData[7].replace(" ", "");
            } else {
                this.dance = 0;
                this.spanking = 0;
                this.absorb = 0;
                this.warehouse = 0;
                this.mario = 0;
                this.admiral = 0;
                this.winter = "";
                this.balanath = "";
            }
        } else {
            this.dance = 0;
            this.spanking = 0;
            this.absorb = 0;
            this.warehouse = 0;
            this.mario = 0;
            this.admiral = 0;
            this.winter = "";
            this.balanath = "";
        }
    }

    /**
     * True only when str parses as a signed long. Empty text, decimals and values beyond the long
     * range give false.
     */
    public boolean isNumeric(String str)
    {
        try
        {
            Long.parseLong(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }
}
