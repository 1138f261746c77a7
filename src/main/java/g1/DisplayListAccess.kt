/*
 * Plain mutable fields shared by all callers, caching a reflected Method and Field along with two
 * flags.
 */
package g1

import java.lang.reflect.Field
import java.lang.reflect.Method

/** The hidden View members that rebuild a display list, looked up once. */
object DisplayListAccess {
    var initialized = false
    var updateDisplayListMethod: Method? = null
    var recreateDisplayListField: Field? = null
    var failed = false
}
