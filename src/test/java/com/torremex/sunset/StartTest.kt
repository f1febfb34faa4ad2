package com.torremex.sunset

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun nobodySignedInStartsOnWelcome() {
        rule.onNodeWithText("We are Sunset").assertExists()
        rule.onNodeWithText("Continue as guest").assertExists()
    }
}
