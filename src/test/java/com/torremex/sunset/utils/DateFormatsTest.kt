/*
 * Checks that convertHourToMilitaryFormat turns h:mm:ss AM/PM into HH:mm, with 12 AM as 00. Also
 * checks that formatDate gives the day of a stored timestamp, and that both return other text as
 * given.
 */
package com.torremex.sunset.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class DateFormatsTest {

    @Test
    fun twelveHourTimesBecomeTwentyFourHourOnesAndOtherTextStays() {
        assertEquals("19:32", convertHourToMilitaryFormat("7:32:15 PM"))
        assertEquals("00:05", convertHourToMilitaryFormat("12:05:00 AM"))
        assertEquals("", convertHourToMilitaryFormat(""))
    }

    @Test
    fun storedDatesShowTheDayAndOtherTextStays() {
        assertEquals("17/05/2024", formatDate("2024-05-17 20:41:03"))
        assertEquals("yesterday", formatDate("yesterday"))
    }
}
