package app.ui;

import android.content.Context;

import callbacks.SaveCallback;

import composition.ScopeHolder;
import composition.UiComposer;
import composition.UiComposerImpl;

import factories.ControllerFactory;

import functions.BinaryFunction;

import java.util.Arrays;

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

import saving.SaverDefaults;
import saving.StateSaver;

import screens.BodyLambda;

import slots.SlotValues;

import theme.AppTheme;

import util.Helpers;

import widgets.PageLayout;
import widgets.ScreenState;

/**
 * Kind 0 builds the main screen. Any other kind wraps kind 0 inside AppTheme.
 */
public final class MainScreenLambda extends ArityLambda implements BinaryFunction {
    public final int kind;
    public final MainActivity activity;

    public MainScreenLambda(MainActivity mainActivity, int kind) {
        super(2);
        this.kind = kind;
        this.activity = mainActivity;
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
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0: {
                // Skip this call when the composer allows it.
                if ((changed & 11) == 2) {
                    UiComposerImpl skipComposer = (UiComposerImpl) composer;
                    if (skipComposer.isSkipping()) {
                        skipComposer.skipGroup();
                        return;
                    }
                }
                // Each value below is created only when its slot reads EMPTY, then reused on later
                // recompositions. startGroup and endGroup calls must stay paired and in this
                // order, or slot reads shift.
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                // Zero-length array, passed as a copy to rememberSaved.
                NavigationEntry[] entries = new NavigationEntry[0];
                composerImpl.startGroup(773894976);
                composerImpl.startGroup(-492369756);
                Object rememberedValue = composerImpl.nextValue();
                if (rememberedValue == SlotValues.EMPTY) {
                    rememberedValue = new ScopeHolder(Helpers.createScope(composerImpl));
                    composerImpl.storeValue(rememberedValue);
                }
                composerImpl.endGroup(false);
                composerImpl.endGroup(false);
                composerImpl.startGroup(-492369756);
                Object rememberedValue2 = composerImpl.nextValue();
                if (rememberedValue2 == SlotValues.EMPTY) {
                    // screenState is captured once. A later reassignment of the activity field is
                    // not picked up here.
                    rememberedValue2 = mainActivity.screenState;
                    composerImpl.storeValue(rememberedValue2);
                }
                composerImpl.endGroup(false);
                ScreenState state = (ScreenState) rememberedValue2;
                composerImpl.startGroup(-312215566);
                Context context = (Context) composerImpl.consume(Locals.LOCAL_CONTEXT);
                StateSaver defaultSaver = SaverDefaults.DEFAULT;
                NavigationController controller = (NavigationController) SaveableState.rememberSaved(Arrays.copyOf(entries, 0), new StateSaver(SaveCallback.INSTANCE, new ContextLambda(7, context)), new ControllerFactory(context, 0), composerImpl, 4);
                composerImpl.endGroup(false);
                // The bar, content and body slots are wrapped under fixed keys. The content slot
                // renders the remembered state through ContentLambda kind 0.
                PageLayout.show(null, null, LambdaFactory.create(composerImpl, -914289496, new BarLambda(10, controller)), LambdaFactory.create(composerImpl, -1482261719, new ContentLambda(state, 0)), null, 0, 0L, 0L, null, LambdaFactory.create(composerImpl, 1364968050, new BodyLambda(7, controller)), composerImpl, 805309824, 499);
                return;
            }
            default:
                if ((changed & 11) == 2) {
                    UiComposerImpl composerImpl2 = (UiComposerImpl) composer;
                    if (composerImpl2.isSkipping()) {
                        composerImpl2.skipGroup();
                        return;
                    }
                }
                // Re-enters this class with kind 0 inside the theme, so the two branches must stay
                // distinct.
                AppTheme.apply(false, false, LambdaFactory.create(composer, -1132959901, new MainScreenLambda(mainActivity, 0)), composer, 384, 3);
                return;
        }
    }
}
