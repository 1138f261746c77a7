/*
 * Composes the main screen for an activity. An instance whose kind is not 0 is the entry point and
 * wraps a kind-0 instance in the app theme. Kind 0 keeps a scope holder and the activity's screen
 * state in the composer's slots and reads the context. It then gets a navigation controller and
 * shows a page layout. The layout's bar and body use the controller, and its content draws the
 * state through ContentLambda.
 */
package app.ui;

import android.content.Context;

import callbacks.SaveCallback;

import composition.ScopeHolder;
import composition.UiComposer;
import composition.UiComposerImpl;

import factories.ControllerFactory;

import functions.BinaryFunction;

import lambdas.ArityLambda;
import lambdas.LambdaFactory;

import moe.lyniko.replacecursor.MainActivity;

import navigation.NavigationController;
import navigation.NavigationEntry;

import parts.BarLambda;

import platform.ContextLambda;
import platform.Locals;

import results.UnitValue;

import saveable.SaveableState;

import saving.StateSaver;

import screens.BodyLambda;

import slots.SlotValues;

import theme.AppTheme;

import util.Helpers;

import widgets.PageLayout;
import widgets.ScreenState;

public final class MainScreenLambda extends ArityLambda implements BinaryFunction {
    public final int kind;
    /**
     * Source of the screen state that is stored on the first composition; the other kind passes it
     * on to the kind-0 instance it builds.
     */
    public final MainActivity activity;

    public MainScreenLambda(MainActivity mainActivity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                content((UiComposer) composerArg, ((Number) changedArg).intValue());
                return UnitValue.INSTANCE;
            default:
                content((UiComposer) composerArg, ((Number) changedArg).intValue());
                return UnitValue.INSTANCE;
        }
    }

    public final void content(UiComposer composer, int changed) {
        switch (this.kind) {
            case 0: {
                // Skip this call when the composer allows it.
                if ((changed & 11) == 2) {
                    UiComposerImpl skipComposer = (UiComposerImpl) composer;
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup();
                        return;
                    }
                }
                // Each startGroup below is closed by an endGroup before the layout is shown, which
                // keeps the composer's group nesting balanced.
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                composerImpl.startGroup(773894976);
                composerImpl.startGroup(-492369756);
                Object scopeHolder = composerImpl.nextValue();
                // SlotValues.EMPTY marks the first pass: the holder is created and stored once,
                // and later passes read the stored holder back.
                if (scopeHolder == SlotValues.EMPTY) {
                    scopeHolder = new ScopeHolder(Helpers.createScope(composerImpl));
                    composerImpl.storeValue(scopeHolder);
                }
                composerImpl.endGroup(false);
                composerImpl.endGroup(false);
                composerImpl.startGroup(-492369756);
                Object rememberedState = composerImpl.nextValue();
                if (rememberedState == SlotValues.EMPTY) {
                    // The activity's state is captured on the first pass only; this slot does not
                    // pick up a later reassignment of activity.screenState.
                    rememberedState = this.activity.screenState;
                    composerImpl.storeValue(rememberedState);
                }
                composerImpl.endGroup(false);
                ScreenState state = (ScreenState) rememberedState;
                composerImpl.startGroup(-312215566);
                Context context = (Context) composerImpl.consume(Locals.LOCAL_CONTEXT);
                // The controller comes from rememberSaved, which gets a saver built from
                // SaveCallback and a context-bound lambda, plus a factory bound to the same
                // context.
                NavigationController controller = (NavigationController) SaveableState.rememberSaved(new NavigationEntry[0], new StateSaver(SaveCallback.INSTANCE, new ContextLambda(7, context)), new ControllerFactory(context, 0), composerImpl, 4);
                composerImpl.endGroup(false);
                // Each slot lambda gets its own fixed key. The content slot draws the remembered
                // state, and the bar and body share the one controller.
                PageLayout.show(null, null, LambdaFactory.create(composerImpl, -914289496, new BarLambda(10, controller)), LambdaFactory.create(composerImpl, -1482261719, new ContentLambda(state, 0)), null, 0, 0L, 0L, null, LambdaFactory.create(composerImpl, 1364968050, new BodyLambda(7, controller)), composerImpl, 805309824, 499);
                return;
            }
            default:
                if ((changed & 11) == 2) {
                    UiComposerImpl composerImpl = (UiComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipGroup();
                        return;
                    }
                }
                // Passes a new kind-0 instance as the theme's content, so the screen is composed
                // inside AppTheme.
                AppTheme.apply(false, false, LambdaFactory.create(composer, -1132959901, new MainScreenLambda(this.activity, 0)), composer, 384, 3);
                return;
        }
    }
}
