/*
 * Wraps content in a group so that its slots fall inside that group.
 */
package lambdas;

import composition.UiComposer;
import composition.UiComposerImpl;

import functions.BinaryFunction;

public final class LambdaFactory {
    /**
     * Wraps content so that it runs inside a group with the given key.
     */
    public static BinaryFunction create(UiComposer composer, int key, BinaryFunction content) {
        return (composerArg, changedArg) -> {
            UiComposerImpl composerImpl = (UiComposerImpl) composerArg;
            // The group opens before the content and closes after it, so every slot and nested
            // group the content uses lies within this group's span.
            composerImpl.startGroup(key);
            Object result = content.invoke(composerArg, changedArg);
            composerImpl.endGroup(false);
            return result;
        };
    }
}
