/*
 * A callback that receives a coroutine's result and exposes the context it runs in.
 */
package coroutines;

public abstract interface Continuation {
    CoroutineContext getContext();
    void resumeWith(Object result);
}
