/*
 * Checks the coroutine context classes directly: keyed elements joined with plus, removed with
 * minusKey and walked with fold; an AbstractKey that matches through a base key plus a class
 * check; and SafeContinuation, which hands a result over once, either straight back to the caller
 * or later to its delegate.
 */
package coroutines

import java.io.IOException
import navigation.CastLambda
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import results.FailureResult
import suspension.SuspendState

class ContextTest {
    object KeyA : Key
    object KeyB : Key
    /**
     * Matches elements stored under KeyA, but only those that are SpecialElement instances, as the
     * second test shows.
     */
    object Special : AbstractKey(KeyA, CastLambda(SpecialElement::class.java))

    open class ElementOf(key: Key) : AbstractCoroutineElement(key)
    class SpecialElement : ElementOf(KeyA)

    class Recorder : Continuation {
        /**
         * Each resumeWith argument in arrival order, so a test can see whether and how often the
         * delegate was resumed.
         */
        val results = mutableListOf<Any?>()

        override fun getContext(): CoroutineContext = EmptyCoroutineContext.INSTANCE

        override fun resumeWith(result: Any?) {
            results.add(result)
        }
    }

    @Test
    fun elementsJoinReplaceAndFold() {
        val a = ElementOf(KeyA)
        val b = ElementOf(KeyB)
        val both = a.plus(b)
        assertEquals(listOf(a, b), listOf(both.get(KeyA), both.get(KeyB)))
        // Removing one key from a two-element context gives the remaining element itself, not a
        // wrapping context.
        assertSame(b, both.minusKey(KeyA))
        assertSame(a, both.minusKey(KeyB))
        // Fold visits elements in the order they were added, a before b.
        assertEquals(listOf(a, b), both.fold(emptyList<Any>()) { list, element -> list as List<*> + element })
        val replacing = ElementOf(KeyA)
        // An element with an existing key replaces the old one while the other key is kept.
        val replaced = both.plus(replacing)
        assertEquals(listOf(replacing, b), listOf(replaced.get(KeyA), replaced.get(KeyB)))
        assertSame(both, both.plus(EmptyCoroutineContext.INSTANCE))
        assertSame(a, EmptyCoroutineContext.INSTANCE.plus(a))
        assertNull(EmptyCoroutineContext.INSTANCE.get(KeyA))
        assertEquals(0, ContinuationInterceptor.defaultId)
    }

    @Test
    fun abstractKeyFindsByBaseKeyAndCasts() {
        val special = SpecialElement()
        assertSame(special, special.get(Special))
        assertSame(EmptyCoroutineContext.INSTANCE, special.minusKey(Special))
        val plain = ElementOf(KeyA)
        assertNull(plain.get(Special))
        assertSame(plain, plain.minusKey(Special))
    }

    @Test
    fun safeContinuationDeliversOnce() {
        val early = SafeContinuation(SuspendState.UNDECIDED, Recorder())
        early.resumeWith("early")
        // Resumed before anyone asked, so the result comes back directly from getOrThrowResult.
        assertEquals("early", early.getOrThrowResult())
        assertThrows(IllegalStateException::class.java) { early.resumeWith("again") }

        val delegate = Recorder()
        val late = SafeContinuation(SuspendState.UNDECIDED, delegate)
        // Asked before any result: the caller gets COROUTINE_SUSPENDED and the later resume goes
        // to the delegate instead.
        assertSame(SuspendState.COROUTINE_SUSPENDED, late.getOrThrowResult())
        late.resumeWith("late")
        assertEquals(listOf("late"), delegate.results)
        assertThrows(IllegalStateException::class.java) { late.resumeWith("again") }

        val failed = SafeContinuation(SuspendState.UNDECIDED, Recorder())
        // A FailureResult is not handed back as a value: getOrThrowResult rethrows the wrapped
        // exception.
        failed.resumeWith(FailureResult(IOException("lost")))
        assertThrows(IOException::class.java) { failed.getOrThrowResult() }
    }
}
