/*
 * Base for a context element that acts as its own one-entry context under a fixed key. fold
 * applies the operation once, to the initial value and this element. plus joins this element with
 * another context through ContextJoin. get and minusKey delegate the lookup and removal by key to
 * shared helpers.
 */
package coroutines;

import checks.Args;

import common.ContextJoin;

import functions.BinaryFunction;

import util.Helpers;

public abstract class AbstractCoroutineElement implements Element {
    public final Key key;

    public AbstractCoroutineElement(Key key) {
        this.key = key;
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final Key getKey() {
        return key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        Args.notNull(context, "context");
        return ContextJoin.plus(this, context);
    }

    @Override
    public Element get(Key key) {
        return Helpers.getElement(this, key);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return Helpers.minusElement(this, key);
    }
}
