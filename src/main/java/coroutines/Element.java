/*
 * A context made of one element, identified by its key.
 */
package coroutines;

public interface Element extends CoroutineContext {
    Key getKey();
}
