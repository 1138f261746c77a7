/*
 * Names the marker that tells an unwritten slot apart from any stored value.
 */
package slots;

import app.ui.hook.HookHelper;

public final class SlotValues {
    /**
     * What a slot that was never written holds; the same marker as HookHelper.keyToken.
     */
    public static final Object EMPTY = HookHelper.keyToken;
}
