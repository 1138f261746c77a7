package app.ui;

import composition.UiComposer;
import composition.UiComposerImpl;

import functions.BinaryFunction;

import lambdas.ArityLambda;

import results.UnitValue;

import util.Helpers;

import widgets.ScreenState;

/**
 * Content slot lambda. Every kind value renders the same state view.
 */
public final class ContentLambda extends ArityLambda implements BinaryFunction {
    public final int kind;
    public final ScreenState state;

    public ContentLambda(ScreenState state, int kind) {
        super(2);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) composerArg;
                content(composer, ((Number) changedArg).intValue());
                return unit;
            default:
                UiComposer composer2 = (UiComposer) composerArg;
                content(composer2, ((Number) changedArg).intValue());
                return unit;
        }
    }

    public final void content(UiComposer composer, int changed) {
        int kind = this.kind;
        ScreenState state = this.state;
        switch (kind) {
            case 0:
                // Skip this call when the composer allows it.
                if ((changed & 11) == 2) {
                    // Skipping needs the concrete UiComposerImpl, so any other composer type fails
                    // this cast.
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
                    UiComposerImpl composerImpl2 = (UiComposerImpl) composer;
                    if (composerImpl2.isSkipping()) {
                        composerImpl2.skipGroup();
                        return;
                    }
                }
                Helpers.stateView(state, null, null, composer, 6, 6);
                return;
        }
    }
}
