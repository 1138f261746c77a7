/*
 * Builds MainActivity from the package's launch intent with native graphics, so the decor view is
 * laid out and drawn into a real bitmap.
 */
package moe.lyniko.replacecursor

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Starts the program as its launcher does: prints the screen's text, top to bottom, and writes target/screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val window = activity.window.decorView
        // getLocationOnScreen fills x then y, so index 1 sorts by vertical position; sortedBy is
        // stable, keeping tree order within a row.
        textViews(window).sortedBy { IntArray(2).also(it::getLocationOnScreen)[1] }.forEach { println(it.text) }
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        // outputStream fails if the target folder is missing; PNG is lossless, so quality 100
        // changes nothing.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
