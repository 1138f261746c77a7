/*
 * Builds the page body each time it is invoked: a TextView reading "Screen: " plus the current
 * route, in AppTheme's content colour, emitted into the given composer. The route is read when the
 * view is built, so it shows the stack top at that moment.
 */
package screens;

import android.widget.TextView;

import composition.UiComposerImpl;

import functions.BinaryFunction;

import lambdas.ArityLambda;

import navigation.NavigationController;

import results.UnitValue;

import util.Helpers;

/**
 * The body: the current entry.
 */
public final class BodyLambda extends ArityLambda implements BinaryFunction {
    public final int kind;
    public final NavigationController controller;

    public BodyLambda(int kind, NavigationController controller) {
        super(2);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposerImpl composer = (UiComposerImpl) composerArg;
        TextView entry = Helpers.textView(composer.context, "Screen: " + controller.getCurrentEntry().route);
        // setTextSize without a unit takes scaled pixels.
        entry.setTextSize(24);
        composer.emit(entry);
        return UnitValue.INSTANCE;
    }
}
