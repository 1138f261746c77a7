/*
 * Filters a value by type: invoke passes it through when type.isInstance accepts it, and returns
 * null otherwise. A null input also returns null, because isInstance(null) is false.
 */
package navigation;

import functions.UnaryFunction;

/**
 * Returns its argument when it is an instance of the given class, else null.
 */
public final class CastLambda implements UnaryFunction {
    public final Class<?> type;

    public CastLambda(Class<?> type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object value) {
        return type.isInstance(value) ? value : null;
    }
}
