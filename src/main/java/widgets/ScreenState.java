/*
 * Holds one message in a ValueState, null until show sets text. Helpers.stateView reads it.
 */
package widgets;

import a2.CoreUtils;

import b0.ValueState;

/**
 * The message that the main screen's content slot shows.
 */
public final class ScreenState {
    public final ValueState message = CoreUtils.mutableStateOf(null);

    public void show(String text) {
        message.setValue(text);
    }
}
