/*
 * Builds the navigation bar each time it is invoked: a horizontal LinearLayout holding a Back
 * button and the current route in the accent colour, emitted into the given composer. The button's
 * enabled state and the route text are read when the bar is built, so they show the stack as it
 * was at that moment. Clicking the button pops the controller's stack.
 */
package parts;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import composition.UiComposerImpl;

import functions.BinaryFunction;

import lambdas.ArityLambda;

import navigation.NavigationController;

import results.UnitValue;

import theme.AppTheme;

import util.Helpers;

/**
 * The bar: a back button that pops the stack, and the current entry's route.
 */
public final class BarLambda extends ArityLambda implements BinaryFunction {
    public final int kind;
    public final NavigationController controller;

    public BarLambda(int kind, NavigationController controller) {
        super(2);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposerImpl composer = (UiComposerImpl) composerArg;
        LinearLayout bar = new LinearLayout(composer.context);
        Button back = new Button(composer.context);
        back.setText("Back");
        // Disabled when only the bottom entry is left, the same case in which popBackStack would
        // return false.
        back.setEnabled(controller.getBackStack().size() > 1);
        // The returned boolean is ignored, so a pop with one entry left simply does nothing.
        back.setOnClickListener(view -> controller.popBackStack());
        bar.addView(back);
        TextView route = Helpers.textView(composer.context, controller.getCurrentEntry().route);
        // accentColor is a static field that AppTheme.apply sets, so the text takes whatever the
        // last apply chose.
        route.setTextColor(AppTheme.accentColor);
        bar.addView(route);
        composer.emit(bar);
        return UnitValue.INSTANCE;
    }
}
