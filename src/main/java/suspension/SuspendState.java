/*
 * Enumerates the three states UNDECIDED, COROUTINE_SUSPENDED and RESUMED.
 */
package suspension;

public enum SuspendState {
    UNDECIDED,
    COROUTINE_SUSPENDED,
    RESUMED
}
