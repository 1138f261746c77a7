/*
 * One link in a chain of caller frames, followed through getCallerFrame.
 */
package frames;

public interface CallerFrame {
    CallerFrame getCallerFrame();
}
