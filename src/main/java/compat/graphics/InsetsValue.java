/*
 * An immutable four-edge inset value that converts to and from platform Insets. The of factory
 * returns the shared EMPTY instance whenever all four edges are zero. union combines two values
 * edge by edge, taking the larger of each. equals and hashCode compare all four edges, so an
 * all-zero value built with the constructor still equals EMPTY.
 */
package compat.graphics;

import android.graphics.Insets;

public final class InsetsValue {
    public static final InsetsValue EMPTY = new InsetsValue(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsValue(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetsValue union(InsetsValue a, InsetsValue b) {
        // Example: (10, 0, 5, 0) and (4, 8, 5, 0) give (10, 8, 5, 0).
        return of(
                Math.max(a.left, b.left),
                Math.max(a.top, b.top),
                Math.max(a.right, b.right),
                Math.max(a.bottom, b.bottom)
        );
    }

    public static InsetsValue of(int left, int top, int right, int bottom) {
        // A value is identical to EMPTY only when it was built through of or union; the public
        // constructor can create other all-zero instances.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) return EMPTY;
        return new InsetsValue(left, top, right, bottom);
    }

    public static InsetsValue fromPlatform(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public Insets toPlatform() {
        return InsetsFactory.create(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final InsetsValue that = (InsetsValue) o;
        if (bottom != that.bottom) return false;
        if (left != that.left) return false;
        if (right != that.right) return false;
        return top == that.top;
    }

    @Override
    public int hashCode() {
        // Mixes the edges in left, top, right, bottom order, multiplying by 31 at each step, so
        // the same numbers on different edges usually hash differently.
        int result = left;
        result = 31 * result + top;
        result = 31 * result + right;
        return 31 * result + bottom;
    }

    @Override
    public String toString() {
        return "Insets{" +
                "left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                '}';
    }
}
