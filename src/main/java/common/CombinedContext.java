/*
 * Builds contexts as a left-leaning chain with the newest element rightmost. fold visits left
 * before element, get prefers the rightmost match, and minusKey rebuilds only what it changes.
 */
package common;

import coroutines.CoroutineContext;
import coroutines.Element;
import coroutines.EmptyCoroutineContext;
import coroutines.Key;

import functions.BinaryFunction;

/**
 * A context of more than one element: the elements of left, then element.
 */
public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext left;
    public final Element element;

    public CombinedContext(CoroutineContext left, Element element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextJoin.plus(this, context);
    }

    @Override
    public final Element get(Key key) {
        Element found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        // Returns left untouched, so the search stops at the rightmost element that answers for
        // the key.
        if (element.get(key) != null) return left;
        CoroutineContext rest = left.minusKey(key);
        // Keeps this very instance when nothing was removed, so callers can test for a change by
        // identity.
        if (rest == left) return this;
        return rest == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(rest, element);
    }
}
