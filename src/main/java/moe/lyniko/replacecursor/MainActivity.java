/*
 * Runs the main screen. onCreate puts a FrameLayout in the window, builds a composer on it with
 * the saved Bundle, and gives it the screen's content. onSaveInstanceState has that same composer
 * write its state into the outgoing Bundle.
 */
package moe.lyniko.replacecursor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import app.ui.MainScreenLambda;

import b0.DefaultComposer;

import widgets.ScreenState;

/**
 * The program's start: composes the main screen into its window.
 */
public class MainActivity extends Activity {
    public final ScreenState screenState = new ScreenState();
    public DefaultComposer composer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        composer = new DefaultComposer(this, root, savedInstanceState);
        composer.setContent(new MainScreenLambda(this, 1));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The platform always runs onCreate before this, so composer is already set here.
        composer.saveState(outState);
    }
}
