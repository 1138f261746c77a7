/*
 * Rebuilds a NavigationController on the held context from a Bundle such as saveState writes, by
 * passing that Bundle to restoreState. kind is stored but never read here.
 */
package platform;

import android.content.Context;
import android.os.Bundle;

import functions.UnaryFunction;

import navigation.NavigationController;

/**
 * Restores a navigation controller from its saved Bundle.
 */
public final class ContextLambda implements UnaryFunction {
    public final int kind;
    public final Context context;

    public ContextLambda(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object saved) {
        NavigationController controller = new NavigationController(context);
        // The argument must be a Bundle holding "routes". Anything else fails the cast or the
        // restore.
        controller.restoreState((Bundle) saved);
        return controller;
    }
}
