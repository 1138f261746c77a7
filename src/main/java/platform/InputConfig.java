/*
 * Declares three read-only settings: a timeout, a scale and a limit.
 */
package platform;

public interface InputConfig {
    long getTimeout();

    float getScale();

    long getLimit();
}
