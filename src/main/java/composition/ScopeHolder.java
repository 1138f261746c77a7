/*
 * A box with one final field, so the held value never changes.
 */
package composition;

/**
 * Keeps a composition's coroutine context in a slot.
 */
public final class ScopeHolder {
    public final Object scope;

    public ScopeHolder(Object scope) {
        this.scope = scope;
    }
}
