/*
 * A resource drawable loader that returns the drawable given at construction for every resource
 * id, after requiring the resources argument to be non-null.
 */
package app.ui;

import android.content.res.XResources;
import android.graphics.drawable.Drawable;

import checks.Args;

public final class ModuleDrawableLoader extends XResources.DrawableLoader {
    public final Drawable drawable;

    public ModuleDrawableLoader(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable newDrawable(XResources xModuleResources, int id) {
        Args.notNull(xModuleResources, "xModuleResources");
        return this.drawable;
    }
}
