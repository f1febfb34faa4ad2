/*
 * Robolectric UI tests for the sunset prediction tab, reached as a guest from Welcome at a fixed
 * GPS position. openPredictionAt starts StubServers, fixes the default time zone to Europe/Madrid,
 * grants fine location and sets the last known GPS point before launching MainActivity. Expected
 * times come from the suncalc library at latitude 41.38 in the same zone and are formatted HH:mm
 * as the screen shows them. The tests step through days, read forecast quality and move from an
 * unknown place to a known one by tapping the location map.
 */
package com.torremex.sunset.ui.screens.sunsetprediction

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.torremex.sunset.MainActivity
import com.torremex.sunset.stubs.servers.StubServers
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.TimeZone
import kotlin.math.abs
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.shredzone.commons.suncalc.SunTimes

// Tall enough for Welcome's last button to be on screen.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class SunsetPredictionTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Both the app's default time zone and the suncalc reference use this zone, so the times on
     * screen and the expected times agree.
     */
    private val zone = ZoneId.of("Europe/Madrid")

    // From the start: a guest on Welcome, then Home's Prediction tab.
    private fun openPredictionAt(lat: Double, long: Double) {
        StubServers.start()
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        val app = ApplicationProvider.getApplicationContext<Application>()
        // With the permission granted and a last known GPS fix set to the given point, the app
        // reads that point as the user's location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = long; time = 1 }
        )
        // With nobody signed in, the app opens on Welcome, where the guest path is taken.
        FirebaseAuth.getInstance().signOut()
        ActivityScenario.launch(MainActivity::class.java)
        rule.onNodeWithText("Continue as guest").performClick()
        waitForText("Last spots")
        rule.onNodeWithText("Prediction").performClick()
    }

    private fun waitForText(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Computes the set time for the given twilight at latitude 41.38 and the given longitude in
     * the test zone. The !! fails if there is no set time that day, and the result is formatted as
     * HH:mm.
     */
    private fun suncalc(date: LocalDate, twilight: SunTimes.Twilight, long: Double = 2.17) = SunTimes.compute()
        .timezone(zone).on(date).at(41.38, long).twilight(twilight).execute().set!!.format(DateTimeFormatter.ofPattern("HH:mm"))

    /**
     * The day is expected as LocalDate.toString gives it, yyyy-MM-dd, followed by the VISUAL,
     * GOLDEN_HOUR and CIVIL set times.
     */
    private fun assertPhasesOf(date: LocalDate, long: Double = 2.17) {
        waitForText(date.toString())
        waitForText(suncalc(date, SunTimes.Twilight.VISUAL, long))
        waitForText(suncalc(date, SunTimes.Twilight.GOLDEN_HOUR, long))
        waitForText(suncalc(date, SunTimes.Twilight.CIVIL, long))
    }

    @Test
    fun placeAndDayGiveSunsetGoldenHourAndDusk() {
        openPredictionAt(41.38, 2.17)
        assertPhasesOf(LocalDate.now(zone))
        rule.onNodeWithContentDescription("Next day").performClick()
        assertPhasesOf(LocalDate.now(zone).plusDays(1))
        // The phase icons open the phases dialog with that phase's text.
        rule.onNodeWithText("Golden hour").performClick()
        rule.onNodeWithText("The golden hour is the time before sunset when the light is soft and warm.").assertExists()
    }

    @Test
    fun forecastGivesTemperatureAndQuality() {
        openPredictionAt(41.38, 2.17)
        // Barcelona's file entry nearest the sunset hour: 18h (20.4 °C, score 81) or 21h (18.1 °C, score 66).
        val sunsetHour = suncalc(LocalDate.now(zone), SunTimes.Twilight.VISUAL).substringBefore(':').toInt()
        // Picks the nearer of the two forecast hours. A sunset hour of 20 gives |20−18| = 2 and
        // |20−21| = 1, so the 21h entry. An hour of 19 gives 1 against 2, so the 18h entry. A tie
        // would go to 18h.
        val (temperature, quality, description) = if (abs(sunsetHour - 18) <= abs(sunsetHour - 21)) {
            Triple("20.4º", "Great quality", "A great sunset: don't miss it!")
        } else {
            Triple("18.1º", "Good quality", "A good sunset: expect nice colours.")
        }
        waitForText("Barcelona")
        waitForText(temperature)
        waitForText(quality)
        rule.onNodeWithText(quality).performClick()
        rule.onNodeWithText(description).assertExists()
    }

    // Off the forecast file's places; a point picked 100 dp east (0.1373° at zoom 10) is near Barcelona.
    // The day chosen before the trip to select location can still be stepped back to today.
    @Test
    fun unknownPlaceShowsErrorUntilAKnownOneIsPicked() {
        // Longitude 1.6 is not among the forecast file's places, so the screen shows the error.
        openPredictionAt(41.38, 1.6)
        waitForText("Something went wrong")
        rule.onNodeWithContentDescription("Next day").performClick()
        waitForText(LocalDate.now(zone).plusDays(1).toString())
        rule.onNodeWithContentDescription("Change location").performClick()
        waitForText("41.3800, 1.6000")
        // Taps 100 dp right of the map's centre, with density turning dp into pixels. That moves
        // longitude from 1.6 to 1.6 + 0.1373 = 1.7373.
        rule.onRoot().performTouchInput { click(Offset(center.x + 100 * density, center.y)) }
        waitForText("41.3800, 1.7373")
        rule.onNodeWithContentDescription("Continue floating action button").performClick()
        waitForText("Barcelona")
        // The day stays at tomorrow after the new location is picked.
        rule.onNodeWithText(LocalDate.now(zone).plusDays(1).toString()).assertExists()
        rule.onNodeWithContentDescription("Previous day").assertIsEnabled().performClick()
        // Expected times are computed at the picked longitude 1.7373, not Barcelona's 2.17.
        assertPhasesOf(LocalDate.now(zone), 1.7373)
        // Today is the earliest day shown, so Previous day turns disabled once it is reached.
        rule.onNodeWithContentDescription("Previous day").assertIsNotEnabled()
    }
}
