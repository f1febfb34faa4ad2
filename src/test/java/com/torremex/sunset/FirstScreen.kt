/*
 * Launches MainActivity at 360x640dp xhdpi and waits for Compose to settle. It then draws the
 * window's decor view into a bitmap, writes it out as a PNG and prints every text node on screen.
 */
package com.torremex.sunset

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Run by StartApp (not a surefire test): shows the app's first screen as a PNG and as text. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FirstScreen {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun show() {
        // The first frame must be composed and laid out before the view is drawn, or the capture
        // comes out empty.
        rule.waitForIdle()
        val view = rule.activity.window.decorView
        // Sized to the decor view in pixels: at xhdpi (twice mdpi) 360x640dp gives 720x1280, and
        // native graphics mode makes the draw produce real pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The directory comes from the screenshot.dir system property, falling back to
        // target/screenshots relative to the working directory.
        val out = File(System.getProperty("screenshot.dir", "target/screenshots"), "first-screen.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
        // The unmerged tree lists each text node separately, and since the Text property holds a
        // list, flatMap prints one line per string.
        rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }.forEach { println("text: $it") }
    }
}
