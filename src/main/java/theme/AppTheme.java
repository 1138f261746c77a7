/*
 * Chooses the page colours, writes them to three static fields and only then composes content, so
 * views built inside that content read the chosen colours. With the 1 bit of defaults set, dark
 * follows the system night mode. With the 2 bit set, dynamic colour is turned on. The accent comes
 * from the system palette on API 31 and up when dynamic colour is on, and from fixed values
 * otherwise.
 */
package theme;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import composition.UiComposer;
import composition.UiComposerImpl;

import functions.BinaryFunction;

import platform.Locals;

/**
 * Sets the page colours, light or dark, then composes its content.
 */
public final class AppTheme {
    public static int containerColor = 0xFFFFFFFF;
    public static int contentColor = 0xFF000000;
    public static int accentColor = 0xFF1565C0;

    public static void apply(boolean dark, boolean dynamicColor, BinaryFunction content, UiComposer composer, int changed, int defaults) {
        // The context comes from LOCAL_CONTEXT, whose default is null. The night-mode and palette
        // reads below need it to be non-null.
        Context context = (Context) ((UiComposerImpl) composer).consume(Locals.LOCAL_CONTEXT);
        // A set defaults bit means that argument takes its default.
        if ((defaults & 1) != 0) {
            // For example, a uiMode whose night bits equal UI_MODE_NIGHT_YES gives dark = true,
            // while NO or UNDEFINED give false.
            int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            dark = nightMode == Configuration.UI_MODE_NIGHT_YES;
        }
        if ((defaults & 2) != 0) {
            dynamicColor = true;
        }
        containerColor = dark ? 0xFF121212 : 0xFFFFFFFF;
        contentColor = dark ? 0xFFFFFFFF : 0xFF000000;
        // The system_accent1 colours exist only from API 31 on, so older devices take the fixed
        // accent even when dynamicColor is true.
        if (dynamicColor && Build.VERSION.SDK_INT >= 31) {
            accentColor = context.getColor(dark ? android.R.color.system_accent1_200 : android.R.color.system_accent1_600);
        } else {
            accentColor = dark ? 0xFF90CAF9 : 0xFF1565C0;
        }
        // content runs after the fields are set, so every view it builds sees the new colours.
        // Views built before this keep the colours they had.
        content.invoke(composer, 0);
    }
}
