/*
 * Keeps one shared settings instance in a volatile field, so every thread sees the latest write.
 */
package i4

import android.content.Context

/** The module's settings, one instance a process. */
class HookSettings(val context: Context) {
    companion object {
        @Volatile
        var instance: HookSettings? = null
    }
}
