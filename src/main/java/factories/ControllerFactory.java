/*
 * Makes a fresh navigation controller over the stored context on every invoke; none is cached.
 */
package factories;

import android.content.Context;

import navigation.NavigationController;

/**
 * Makes a new navigation controller.
 */
public final class ControllerFactory {
    public final Context context;
    public final int kind;

    public ControllerFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public NavigationController invoke() {
        return new NavigationController(context);
    }
}
