/*
 * Wraps a continuation so that it is resumed at most once, and a result that arrives before the
 * caller suspends is handed straight back. The result field changes only by atomic
 * compare-and-set. It goes from UNDECIDED to the value when resumeWith comes first, and from
 * UNDECIDED to COROUTINE_SUSPENDED when getOrThrowResult comes first. A later resume moves it from
 * COROUTINE_SUSPENDED to RESUMED and forwards the value to the delegate.
 */
package coroutines;

import frames.CallerFrame;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import results.FailureResult;

import suspension.SuspendState;

public final class SafeContinuation implements Continuation, CallerFrame {
    /**
     * Updates the volatile result field atomically; the "result" name string must match the field
     * declared below.
     */
    public static final AtomicReferenceFieldUpdater resultUpdater =
            AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");

    public final Continuation delegate;
    private volatile Object result;

    public SafeContinuation(SuspendState result, Continuation delegate) {
        this.delegate = delegate;
        this.result = result;
    }

    @Override
    public final CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public final CallerFrame getCallerFrame() {
        return (delegate instanceof CallerFrame) ? (CallerFrame) delegate : null;
    }

    @Override
    public final void resumeWith(Object result) {
        // A failed compare-and-set means another thread changed the state, so the loop rereads it
        // and takes the matching branch.
        while (true) {
            Object current = this.result;
            if (current == SuspendState.UNDECIDED) {
                if (resultUpdater.compareAndSet(this, SuspendState.UNDECIDED, result)) return;
            } else {
                if (current == SuspendState.COROUTINE_SUSPENDED) {
                    if (resultUpdater.compareAndSet(this, SuspendState.COROUTINE_SUSPENDED, SuspendState.RESUMED)) {
                        // The delegate is resumed only by the thread that wins the switch to
                        // RESUMED, so two racing resumes can't both forward a value.
                        delegate.resumeWith(result);
                        return;
                    }
                } else {
                    throw new IllegalStateException("Already resumed");
                }
            }
        }
    }

    // Marks the call as suspended unless a result arrived first; a failure is thrown.
    public final Object getOrThrowResult() {
        Object current = this.result;
        if (current == SuspendState.UNDECIDED) {
            while (true) {
                if (resultUpdater.compareAndSet(this, SuspendState.UNDECIDED, SuspendState.COROUTINE_SUSPENDED)) {
                    return SuspendState.COROUTINE_SUSPENDED;
                }
                // The loop stops once resumeWith has stored a value, and that value is then read
                // below.
                if (resultUpdater.get(this) != SuspendState.UNDECIDED) break;
            }
            current = this.result;
        }

        // RESUMED means the value already went to the delegate, so the caller is still told to
        // suspend.
        if (current == SuspendState.RESUMED) {
            return SuspendState.COROUTINE_SUSPENDED;
        } else if (current instanceof FailureResult) {
            throw sneakyThrow(((FailureResult) current).exception);
        }
        return current;
    }

    public String toString() {
        return "SafeContinuation for " + delegate;
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the unchecked cast lets even a
        // checked exception escape. This method never returns, so the caller's own throw is never
        // reached.
        throw (T) thrown;
    }
}
