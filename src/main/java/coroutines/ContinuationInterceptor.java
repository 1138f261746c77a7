/*
 * A context element type whose defaultId constant is always zero.
 */
package coroutines;

public abstract interface ContinuationInterceptor extends Element {
    public static final int defaultId = defaultIdValue();

    static int defaultIdValue() {
        return 0;
    }
}
