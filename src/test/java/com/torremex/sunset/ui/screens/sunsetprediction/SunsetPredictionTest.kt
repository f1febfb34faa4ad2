package com.torremex.sunset.ui.screens.sunsetprediction

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.torremex.sunset.MainActivity
import com.torremex.sunset.navigation.SunsetRoutes
import com.torremex.sunset.stubs.servers.StubServers
import com.torremex.sunset.ui.screens.sunsetprediction.ui.SunsetPredictionScreen
import com.torremex.sunset.ui.theme.SunsetTheme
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
import org.shredzone.commons.suncalc.SunTimes

@RunWith(RobolectricTestRunner::class)
class SunsetPredictionTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val zone = ZoneId.of("Europe/Madrid")

    // Home isn't in main yet: MainActivity (its Hilt graph) shows the prediction destination directly.
    private fun openPredictionAt(lat: Double, long: Double) {
        StubServers.start()
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = long; time = 1 }
        )
        ActivityScenario.launch(MainActivity::class.java).onActivity {
            it.setContent {
                SunsetTheme {
                    val navController = rememberNavController()
                    NavHost(navController, startDestination = SunsetRoutes.SunsetPredictionScreen.route) {
                        composable(SunsetRoutes.SunsetPredictionScreen.route) { SunsetPredictionScreen(navController) }
                    }
                }
            }
        }
    }

    private fun waitForText(text: String) = rule.waitUntil(10_000) {
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    private fun suncalc(date: LocalDate, twilight: SunTimes.Twilight) = SunTimes.compute().timezone(zone).on(date)
        .at(41.38, 2.17).twilight(twilight).execute().set!!.format(DateTimeFormatter.ofPattern("HH:mm"))

    private fun assertPhasesOf(date: LocalDate) {
        waitForText(date.toString())
        waitForText(suncalc(date, SunTimes.Twilight.VISUAL))
        waitForText(suncalc(date, SunTimes.Twilight.GOLDEN_HOUR))
        waitForText(suncalc(date, SunTimes.Twilight.CIVIL))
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

    @Test
    fun unknownPlaceShowsError() {
        openPredictionAt(10.0, 10.0)
        waitForText("Something went wrong")
    }
}
