/*
 * Turns a two-argument composer call into drawing the held screen state. invoke unboxes the change
 * flags and passes the composer to content. content either skips the group when the flags and
 * composer allow it, or hands the state and composer to the shared state-view helper.
 */
package app.ui;

import composition.UiComposer;
import composition.UiComposerImpl;

import functions.BinaryFunction;

import lambdas.ArityLambda;

import results.UnitValue;

import util.Helpers;

import widgets.ScreenState;

public final class ContentLambda extends ArityLambda implements BinaryFunction {
    public final int kind;
    public final ScreenState state;

    public ContentLambda(ScreenState state, int kind) {
        // An arity of two matches invoke's composer and change-flags arguments.
        super(2);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // composerArg must be a UiComposer and changedArg a Number, or these casts throw.
                content((UiComposer) composerArg, ((Number) changedArg).intValue());
                return UnitValue.INSTANCE;
            default:
                content((UiComposer) composerArg, ((Number) changedArg).intValue());
                return UnitValue.INSTANCE;
        }
    }

    public final void content(UiComposer composer, int changed) {
        switch (this.kind) {
            // Skipping is considered only when changed & 11 equals 2: changed = 6 gives 2 and may
            // skip, while changed = 3 gives 3 and always draws.
            case 0:
                // Skip this call when the composer allows it.
                if ((changed & 11) == 2) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipGroup();
                        return;
                    }
                }
                Helpers.stateView(state, null, null, composer, 6, 6);
                return;
            default:
                if ((changed & 11) == 2) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipGroup();
                        return;
                    }
                }
                Helpers.stateView(state, null, null, composer, 6, 6);
                return;
        }
    }
}
