/*
 * Small text helpers: reformat stored dates, turn 12-hour times into 24-hour ones, build deep
 * links, and wrap text in a share chooser.
 */
package com.torremex.sunset.utils

import android.content.Intent
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

// Creation dates are stored sortable ("2024-05-17 20:41:03"); screens show the day only.
private const val STORED_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"
private const val SHOWN_DATE_PATTERN = "dd/MM/yyyy"

/**
 * "2024-05-17 20:41:03" → "17/05/2024"; text in any other form is shown as it is.
 */
fun formatDate(date: String): String = try {
    // parse may stop before the end of the text, so extra trailing characters do not trigger the
    // fallback.
    val parsed = SimpleDateFormat(STORED_DATE_PATTERN, Locale.US).parse(date)!!
    SimpleDateFormat(SHOWN_DATE_PATTERN, Locale.US).format(parsed)
} catch (e: ParseException) {
    date
}

/**
 * The sunset-times API answers in 12-hour form: "7:32:15 PM" → "19:32". Blank (not loaded yet)
 * or unexpected text is returned as it is.
 */
fun convertHourToMilitaryFormat(hour: String): String = try {
    // Locale.US makes "AM" and "PM" parse whatever the device language; "19:32", with no seconds
    // or marker, fails and comes back unchanged.
    val parsed = SimpleDateFormat("h:mm:ss a", Locale.US).parse(hour)!!
    SimpleDateFormat("HH:mm", Locale.US).format(parsed)
} catch (e: ParseException) {
    hour
}

/**
 * Link to a post or spot, e.g. generateDeepLink("spot", "abc") → "sunset://spot/abc".
 */
fun generateDeepLink(path: String, itemId: String): String = "sunset://$path/$itemId"

/**
 * System share sheet for plain text; a null title leaves the chooser untitled.
 */
fun getShareIntent(text: String, title: String?): Intent {
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
    }
    // Wrapping the intent in a chooser makes the system ask for the target app each time.
    return Intent.createChooser(sendIntent, title)
}
