/*
 * A keyed set of context elements that can be folded, combined with another context, queried by
 * key, or reduced by removing a key.
 */
package coroutines;

import functions.BinaryFunction;

public abstract interface CoroutineContext {
    public abstract Object fold(Object initial, BinaryFunction operation);

    public abstract CoroutineContext plus(CoroutineContext context);

    public abstract Element get(Key key);

    public abstract CoroutineContext minusKey(Key key);
}
