/*
 * Helpers the screens share: the empty coroutine context for compositions, a text view coloured at
 * creation with AppTheme's content colour, the message view for ScreenState, and key lookup and
 * removal on a single coroutine context element.
 */
package util;

import android.content.Context;
import android.widget.TextView;

import composition.UiComposer;
import composition.UiComposerImpl;

import coroutines.AbstractKey;
import coroutines.CoroutineContext;
import coroutines.Element;
import coroutines.EmptyCoroutineContext;
import coroutines.Key;

import theme.AppTheme;

import widgets.ScreenState;

public final class Helpers {
    /**
     * No dispatcher exists, so a composition runs in the empty context.
     */
    public static CoroutineContext createScope(UiComposerImpl composer) {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Shows the state's message; nothing while there is none.
     */
    public static void stateView(ScreenState state, Object modifier, Object style, UiComposer composer, int changed, int defaults) {
        Object message = state.message.getValue();
        if (message != null) {
            UiComposerImpl composerImpl = (UiComposerImpl) composer;
            // toString lets any non-null value show. Each call that finds a message emits a new
            // TextView.
            composerImpl.emit(textView(composerImpl.context, message.toString()));
        }
    }

    public static TextView textView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        // The colour is read when the view is made, so AppTheme.apply must run first; a later
        // apply does not recolour this view.
        view.setTextColor(AppTheme.contentColor);
        return view;
    }

    // An AbstractKey matches an element of its own key or of its top key, cast by its keyType.
    public static Element getElement(Element element, Key key) {
        if (key instanceof AbstractKey) {
            AbstractKey abstractKey = (AbstractKey) key;
            boolean matches = element.getKey() == key || abstractKey.topKey == element.getKey();
            // keyType does the cast, so a match is returned as the type the key names.
            return matches ? (Element) abstractKey.keyType.invoke(element) : null;
        }
        return element.getKey() == key ? element : null;
    }

    public static CoroutineContext minusElement(Element element, Key key) {
        // A single element is its own context: removing its key leaves the empty context, and any
        // other key leaves the element unchanged.
        return getElement(element, key) != null ? EmptyCoroutineContext.INSTANCE : element;
    }
}
