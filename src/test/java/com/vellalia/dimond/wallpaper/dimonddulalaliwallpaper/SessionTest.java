/*
 * Unit tests, run on the plain JVM, for how session splits a comma-separated ad line into six
 * numbers, a network and a unit.
 */
package com.vellalia.dimond.wallpaper.dimonddulalaliwallpaper;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SessionTest {
    @Test
    public void fullLineGivesEachValueWithoutSpacesAndTheNetworkLowerCased() {
        // Spaces inside values are dropped too, the network is lower-cased and the ninth field is
        // ignored.
        session line = new session(" 1, 2 ,3,4,5,6, Ad Mob , unit id ,extra");
        assertEquals(1, line.dance);
        assertEquals(2, line.spanking);
        assertEquals(3, line.absorb);
        assertEquals(4, line.warehouse);
        assertEquals(5, line.mario);
        assertEquals(6, line.admiral);
        assertEquals("admob", line.winter);
        assertEquals("unitid", line.balanath);
    }

    @Test
    public void countOfZeroBecomesOne() {
        assertEquals(1, new session("1,1,1,1,0,1,admob,unit").mario);
    }

    @Test
    public void shortOrNonNumericLineGivesZerosAndEmptyStrings() {
        // An empty line, a line missing the unit, and a line with a non-numeric first value all
        // fall back to zeros and empty strings.
        for (String text : new String[]{"", "1,2,3,4,5,6,admob", "x,2,3,4,5,6,admob,unit"}) {
            session line = new session(text);
            assertEquals(0, line.dance + line.spanking + line.absorb + line.warehouse + line.mario + line.admiral);
            assertEquals("", line.winter + line.balanath);
        }
    }
}
