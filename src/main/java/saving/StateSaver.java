/*
 * Pairs the two functions that SaveableState.rememberSaved calls: restore on the first pass when
 * the saved Bundle holds the key, and save from the callback it registers.
 */
package saving;

import functions.BinaryFunction;
import functions.UnaryFunction;

/**
 * save turns (scope, value) into what is kept in the saved state; restore turns it back.
 */
public final class StateSaver {
    public final BinaryFunction save;
    public final UnaryFunction restore;

    public StateSaver(BinaryFunction save, UnaryFunction restore) {
        this.save = save;
        this.restore = restore;
    }
}
