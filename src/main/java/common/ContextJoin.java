/*
 * Merges one coroutine context into another, element by element.
 */
package common;

import coroutines.CoroutineContext;
import coroutines.Element;
import coroutines.EmptyCoroutineContext;

public final class ContextJoin {
    /**
     * Adds each element of context to left; an element replaces the one of left with its key.
     */
    public static CoroutineContext plus(CoroutineContext left, CoroutineContext context) {
        if (context == EmptyCoroutineContext.INSTANCE) return left;
        // Example: A,B plus B2,C works like this: B2 drops B, giving A,B2; C drops nothing, giving
        // A,B2,C. A replaced element therefore moves to the end.
        return (CoroutineContext) context.fold(left, (accumulated, value) -> {
            Element element = (Element) value;
            CoroutineContext rest = ((CoroutineContext) accumulated).minusKey(element.getKey());
            return rest == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(rest, element);
        });
    }
}
