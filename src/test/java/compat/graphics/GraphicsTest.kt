/*
 * Runs under Robolectric with native graphics, so fonts are parsed from real files. The tests
 * check how FontCache.builder picks among FontEntry records by requested style, how findBestFont
 * settles ties, InsetsValue's union and platform conversion, ContentResolverCompat descriptors and
 * the DefaultConfig input values.
 */
package compat.graphics

import android.graphics.Typeface
import android.graphics.fonts.Font
import android.graphics.fonts.FontFamily
import android.net.Uri
import android.os.ParcelFileDescriptor
import app.config.DefaultConfig
import fontsource.FontEntry
import java.io.File
import java.io.FileNotFoundException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import q0.SizeValue

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GraphicsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The font tests need DejaVu Sans in this folder on the machine running them; missing.ttf must
     * not exist there, since the tests rely on it failing to open.
     */
    private val fonts = "/usr/share/fonts/truetype/dejavu/"
    private val regular = Uri.fromFile(File(fonts + "DejaVuSans.ttf"))
    private val bold = Uri.fromFile(File(fonts + "DejaVuSans-Bold.ttf"))
    private val missing = Uri.fromFile(File(fonts + "missing.ttf"))

    @Test
    fun createsTypefaceWithNearestStyle() {
        // The missing first entry must be skipped rather than fail the call: BOLD then gets the
        // 700 entry and NORMAL the 400 one, and a list holding only the missing file gives null.
        val entries = arrayOf(FontEntry(missing, 0, 400, false), FontEntry(regular, 0, 400, false), FontEntry(bold, 0, 700, false))
        assertEquals(700, FontCache.builder.createTypeface(context, entries, Typeface.BOLD)!!.weight)
        assertEquals(400, FontCache.builder.createTypeface(context, entries, Typeface.NORMAL)!!.weight)
        assertNull(FontCache.builder.createTypeface(context, arrayOf(FontEntry(missing, 0, 400, false)), Typeface.NORMAL))
    }

    @Test
    fun bestFontKeepsTheEarlierOnATie() {
        // Both fonts come from the same file; setWeight overrides the weight read from it, so only
        // the declared weight differs.
        fun font(weight: Int) = Font.Builder(File(fonts + "DejaVuSans.ttf")).setWeight(weight).build()
        val light = font(600)
        val heavy = font(800)
        val first = FontFallbackBuilder.findBestFont(FontFamily.Builder(light).addFont(heavy).build(), Typeface.BOLD)
        val second = FontFallbackBuilder.findBestFont(FontFamily.Builder(heavy).addFont(light).build(), Typeface.BOLD)
        // BOLD asks for weight 700, and 600 and 800 are each 100 away, so the winner is whichever
        // font was added to the family first.
        assertEquals(listOf(600, 800), listOf(first.style.weight, second.style.weight))
    }

    @Test
    fun insetsUnionAndPlatformRoundTrip() {
        // Union takes the larger value on each side: left max(4,1)=4, top max(0,3)=3, right 2,
        // bottom 0.
        assertEquals(InsetsValue(4, 3, 2, 0), InsetsValue.union(InsetsValue.of(4, 0, 2, 0), InsetsValue.of(1, 3, 2, 0)))
        // All-zero insets give the shared EMPTY instance rather than a new object.
        assertSame(InsetsValue.EMPTY, InsetsValue.of(0, 0, 0, 0))
        val insets = InsetsValue.of(1, 2, 3, 4)
        assertEquals(android.graphics.Insets.of(1, 2, 3, 4), insets.toPlatform())
        assertEquals(insets, InsetsValue.fromPlatform(insets.toPlatform()))
    }

    @Test
    fun opensFileDescriptors() {
        val file = File.createTempFile("font", ".ttf").apply { writeText("abc") }
        val resolver = context.contentResolver
        ContentResolverCompat.openFileDescriptor(resolver, Uri.fromFile(file), "r", null).use {
            assertEquals(3L, it!!.statSize)
        }
        assertThrows(FileNotFoundException::class.java) {
            ContentResolverCompat.openFileDescriptor(resolver, missing, "r", null)
        }
    }

    @Test
    fun defaultInputSettings() {
        val config = DefaultConfig()
        val limit = config.limit
        assertEquals(listOf(400L, 16f, 48f, 48f), listOf(config.timeout, config.scale, SizeValue.width(limit), SizeValue.height(limit)))
    }
}
