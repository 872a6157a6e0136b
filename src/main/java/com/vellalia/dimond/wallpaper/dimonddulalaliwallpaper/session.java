package com.vellalia.dimond.wallpaper.dimonddulalaliwallpaper;

public class session {


    long first;
    long second;
    long third;
    long fourth;
    long count;
    long fifth;
    String kind;
    String label;

    public session(String line) {

        // Every field below has all spaces removed, including inside kind and label, so " a b " is
        // stored as "ab".
        String [] segData = line.split(",");

        // A line with fewer than eight fields leaves every number 0 and both strings empty. Fields
        // past the eighth are ignored.
        if (segData.length > 7) {
            if (isNumeric(segData[0].replace(" ", "")) && isNumeric(segData[1].replace(" ", ""))
                    && isNumeric(segData[2].replace(" ", "")) && !segData[3].replace(" ", "").equals("")
                    && !segData[4].replace(" ", "").equals("")){
                this.first  = Long.parseLong(segData[0].replace(" ", ""));
                this.second = Long.parseLong(segData[1].replace(" ", ""));
                this.third  = Long.parseLong(segData[2].replace(" ", ""));
                this.fourth = Long.parseLong(segData[3].replace(" ", ""));
                this.count  = Long.parseLong(segData[4].replace(" ", ""));
                // A parsed line always has a count of at least 1, so a count of 0 only comes from
                // the fallback branches.
                if (this.count < 1)
                    this.count = 1;
                this.fifth  = Long.parseLong(segData[5].replace(" ", ""));
                // kind is lower-cased, so "Video" and "video" give the same value.
                this.kind   = segData[6].replace(" ", "").toLowerCase();
                this.label  = segData[7].replace(" ", "");
            } else {
                this.first = 0;
                this.second = 0;
                this.third = 0;
                this.fourth = 0;
                this.count = 0;
                this.fifth = 0;
                this.kind = "";
                this.label = "";
            }
        } else {
            this.first = 0;
            this.second = 0;
            this.third = 0;
            this.fourth = 0;
            this.count = 0;
            this.fifth = 0;
            this.kind = "";
            this.label = "";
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
