/*
 * Checks HookHelper's settings plumbing under Robolectric: resource hooks read from a string set
 * in shared preferences, a single settings object per context, and the drawable loader handed to
 * XResources.
 */
package app.ui.hook

import android.content.res.XResources
import android.graphics.drawable.ColorDrawable
import app.ui.ModuleDrawableLoader
import i4.ResourceHook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun readsResourceHooks() {
        val preferences = context.getSharedPreferences("hooks", 0)
        // When the key is absent, the result is an empty list.
        assertEquals(emptyList<ResourceHook>(), HookHelper.readResourceHooks(preferences))
        // Each entry splits on colons into four fields, so "a:b:true:3" becomes ResourceHook("a",
        // "b", true, 3).
        preferences.edit().putStringSet("resource_hook_config", setOf("a:b:true:3", "c:d:false:7")).commit()
        assertEquals(
            setOf(ResourceHook("a", "b", true, 3), ResourceHook("c", "d", false, 7)),
            HookHelper.readResourceHooks(preferences).toSet()
        )
    }

    @Test
    fun settingsAreOneInstance() {
        assertSame(HookHelper.instance.obtainSettings(context), HookHelper.instance.obtainSettings(context))
    }

    @Test
    fun drawableLoaderAnswersTheFramework() {
        val drawable = ColorDrawable()
        val loader: XResources.DrawableLoader = ModuleDrawableLoader(drawable)
        // Any non-null XResources gets the wrapped drawable back.
        assertSame(drawable, loader.newDrawable(XResources(), 1))
        // Null resources must throw a NullPointerException whose message ends with
        // xModuleResources.
        val refused = assertThrows(NullPointerException::class.java) { loader.newDrawable(null, 1) }
        assertTrue(refused.message!!.endsWith("xModuleResources"))
    }
}
