/*
 * Throws NullPointerException naming the parameter when a required argument is null.
 */
package checks;

public final class Args {
    public static void notNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
