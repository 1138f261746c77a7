/*
 * A key that stores a type-cast function and the root of its base key chain. When the base is
 * itself an AbstractKey, that key's own topKey is reused, so nested keys share one root.
 */
package coroutines;

import checks.Args;

import functions.UnaryFunction;

import navigation.CastLambda;

public abstract class AbstractKey implements Key {
    public final UnaryFunction keyType;
    public final Key topKey;

    public AbstractKey(Key baseKey, CastLambda keyType) {
        Args.notNull(baseKey, "baseKey");
        this.keyType = keyType;
        this.topKey = (baseKey instanceof AbstractKey) ? ((AbstractKey) baseKey).topKey : baseKey;
    }
}
