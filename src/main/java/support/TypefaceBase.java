/*
 * Base class that stores an integer kind given at construction.
 */
package support;

public abstract class TypefaceBase {
    public final int kind;

    public TypefaceBase(int kind) {
        this.kind = kind;
    }
}
