/*
 * Stand-in for the Xposed framework's XResources, which the framework hands to a module at run
 * time and no registry serves: only the nested DrawableLoader that ModuleDrawableLoader extends.
 * The framework calls a loader's newDrawable when a replaced drawable resource is loaded.
 */
package android.content.res;

import android.graphics.drawable.Drawable;

/**
 * Unlike Xposed's XResources, this stub does not extend Resources.
 */
public class XResources {
    public abstract static class DrawableLoader {
        public abstract Drawable newDrawable(XResources res, int id);
    }
}
