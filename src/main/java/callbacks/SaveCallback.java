/*
 * One shared, stateless saver: it ignores the scope and returns the controller's saved state, and
 * any argument that isn't a controller fails the cast.
 */
package callbacks;

import functions.BinaryFunction;

import navigation.NavigationController;

/**
 * Saves a navigation controller as its state Bundle.
 */
public final class SaveCallback implements BinaryFunction {
    public static final SaveCallback INSTANCE = new SaveCallback();

    @Override
    public final Object invoke(Object scope, Object controller) {
        return ((NavigationController) controller).saveState();
    }
}
