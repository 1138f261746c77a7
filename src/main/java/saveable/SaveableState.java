/*
 * Keeps one value per call site: across passes through the composer's slots, and across activity
 * re-creation through a Bundle. On the first pass the value comes from saver.restore when the
 * saved Bundle holds its key; otherwise it comes from factory. The value is then stored in the
 * slot. Every pass registers a callback under the key that will run saver.save on that value.
 */
package saveable;

import android.os.Bundle;

import composition.UiComposer;
import composition.UiComposerImpl;

import factories.ControllerFactory;

import saving.StateSaver;

import slots.SlotValues;

public final class SaveableState {
    /**
     * Remembers a value that outlives the activity: on the first pass it is restored through the
     * saver from the saved state when that holds it, else made by the factory.
     */
    public static Object rememberSaved(Object[] inputs, StateSaver saver, ControllerFactory factory, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // The key is the number of savers already registered. For example, with two savers present
        // the key is "saveable:2", so calls must come in the same order each time.
        String key = "saveable:" + composerImpl.savers.size();
        Object value = composerImpl.nextValue();
        // EMPTY marks a slot that was never written, which only happens on the first pass for this
        // call.
        if (value == SlotValues.EMPTY) {
            Bundle saved = composerImpl.saved;
            value = saved != null && saved.containsKey(key) ? saver.restore.invoke(saved.getBundle(key)) : factory.invoke();
            composerImpl.storeValue(value);
        }
        // Java lambdas capture only effectively final locals, and value was reassigned above, so a
        // final copy is taken.
        Object remembered = value;
        // save runs only when this callback is called, on the value remembered in this pass, with
        // the composer as its scope.
        composerImpl.savers.put(key, () -> saver.save.invoke(composerImpl, remembered));
        return value;
    }
}
