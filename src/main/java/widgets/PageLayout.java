/*
 * Lays out a vertical page by emitting one LinearLayout and composing each slot into its own
 * FrameLayout inside it. The slots go in this order: top bar, body, content, action button, bar.
 * While each slot runs, the composer's parent is set to that slot's box, so the slot's emits land
 * there. The old parent is put back at the end.
 */
package widgets;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import composition.UiComposer;
import composition.UiComposerImpl;

import functions.BinaryFunction;

import theme.AppTheme;

/**
 * A vertical page: the top bar, the body filling the space left, the content, the action button
 * and the bar. A null slot is left out.
 */
public final class PageLayout {
    public static void show(Object modifier, BinaryFunction topBar, BinaryFunction bar, BinaryFunction content, BinaryFunction fab, int fabPosition, long containerColor, long contentColor, Object insets, BinaryFunction body, UiComposer composer, int changed, int defaults) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        LinearLayout page = new LinearLayout(composerImpl.context);
        page.setOrientation(LinearLayout.VERTICAL);
        // The 64 bit of defaults selects AppTheme.containerColor. Otherwise the long is narrowed
        // to its low 32 bits and used as an ARGB int.
        page.setBackgroundColor((defaults & 64) != 0 ? AppTheme.containerColor : (int) containerColor);
        composerImpl.emit(page);
        ViewGroup outer = composerImpl.parent;
        for (BinaryFunction slot : new BinaryFunction[] {topBar, body, content, fab, bar}) {
            if (slot == null) continue;
            FrameLayout box = new FrameLayout(composerImpl.context);
            // The body gets height 0 and weight 1, so it takes whatever the wrapped slots leave.
            // For example, a 100px top bar in a 1000px page leaves 900px for the body.
            page.addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, slot == body ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, slot == body ? 1 : 0));
            composerImpl.parent = box;
            slot.invoke(composerImpl, 0);
        }
        // Without this, emits made after show would go into the last slot's box.
        composerImpl.parent = outer;
    }
}
