/*
 * A singleton context with no elements. fold returns the initial value untouched, get finds
 * nothing, plus returns the other context as is, and minusKey returns this instance. get, plus and
 * minusKey still reject a null argument through Args before answering.
 */
package coroutines;

import checks.Args;

import functions.BinaryFunction;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return initial;
    }

    @Override
    public final Element get(Key key) {
        Args.notNull(key, "key");
        return null;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Args.notNull(context, "context");
        return context;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        Args.notNull(key, "key");
        return this;
    }

    public final int hashCode() {
        return 0;
    }

    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
