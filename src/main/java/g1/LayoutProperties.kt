/*
 * Caches a reflected class and method in two shared mutable fields.
 */
package g1

import java.lang.reflect.Method

/** SystemProperties and its getBoolean, looked up once. */
object LayoutProperties {
    var systemPropertiesClass: Class<*>? = null
    var getBooleanMethod: Method? = null
}
