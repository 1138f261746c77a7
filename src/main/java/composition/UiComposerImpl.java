/*
 * Runs content against a positional slot list, so values line up with calls only while each pass
 * makes the same calls in the same order. Groups are numbered in start order, and their ends are
 * kept for skipGroup. Each pass gives HookHelper.observe an observer that adds this composer to a
 * ValueState's readers.
 */
package composition;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.ui.hook.HookHelper;

import b0.ValueState;

import e1.LocalKey;

import functions.BinaryFunction;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import kotlin.Unit;

import platform.Locals;

import slots.SlotValues;

/**
 * Composes content into views under a root. Slots keep their values by position across passes;
 * every pass rebuilds the views, and a write to a ValueState read during a pass runs another.
 */
public class UiComposerImpl implements UiComposer {
    public final Context context;
    public final ViewGroup root;
    /** The state saved by an earlier instance, or null. */
    public final Bundle saved;
    /** The values to save, under their keys, as registered by the last pass. */
    public final Map<String, Supplier<Object>> savers = new LinkedHashMap<>();
    public final ArrayList<Object> slots = new ArrayList<>();
    /** The view that emitted views are added to. */
    public ViewGroup parent;
    private final ArrayDeque<Integer> openGroups = new ArrayDeque<>();
    // For each group of the last pass, in start order: the slot and the group count at its end.
    private final Map<Integer, int[]> groupEnds = new HashMap<>();
    private int slot;
    private int group;
    private BinaryFunction content;
    private boolean composing;
    private boolean dirty;

    public UiComposerImpl(Context context, ViewGroup root, Bundle saved) {
        this.context = context;
        this.root = root;
        this.saved = saved;
    }

    public Object nextValue() {
        // On the first pass, or when a pass makes more calls than the last one, the list grows by
        // SlotValues.EMPTY, which the caller then reads.
        if (slot == slots.size()) slots.add(SlotValues.EMPTY);
        return slots.get(slot++);
    }

    public void storeValue(Object value) {
        // Writes the slot that the last nextValue returned; called before any nextValue in a pass,
        // it indexes -1 and throws.
        slots.set(slot - 1, value);
    }

    public void startGroup(int key) {
        // A group's id is its start order in the pass, so the third group started is 2 whatever
        // its key.
        openGroups.push(group++);
    }

    public void endGroup(boolean changed) {
        groupEnds.put(openGroups.pop(), new int[] {slot, group});
    }

    public void skipGroup() {
        // Finds where the innermost open group ended in the last pass; a group new in this pass
        // has no entry, so the cursor stays.
        int[] end = groupEnds.get(openGroups.peek());
        if (end != null) {
            slot = end[0];
            group = end[1];
        }
    }

    /**
     * Views are rebuilt on every pass, so no group may be skipped.
     */
    public boolean isSkipping() {
        return false;
    }

    public Object consume(LocalKey key) {
        return key == Locals.LOCAL_CONTEXT ? context : key.defaultFactory();
    }

    public void emit(View view) {
        parent.addView(view);
    }

    public void setContent(BinaryFunction content) {
        this.content = content;
        compose();
    }

    /**
     * Runs a pass; a pass asked for while one runs follows it.
     */
    public void compose() {
        if (composing) {
            // A request made during a pass, such as a state write by the content, only makes the
            // loop run again.
            dirty = true;
            return;
        }
        composing = true;
        try {
            do {
                dirty = false;
                // Views are cleared and the cursor is reset, so each pass emits anew into root
                // while slot values persist.
                root.removeAllViews();
                parent = root;
                slot = 0;
                group = 0;
                openGroups.clear();
                savers.clear();
                HookHelper.observe(state -> {
                    ((ValueState) state).readers.add(this);
                    return Unit.INSTANCE;
                }, () -> content.invoke(this, 0));
            } while (dirty);
        } finally {
            composing = false;
        }
    }

    public void saveState(Bundle out) {
        for (Map.Entry<String, Supplier<Object>> entry : savers.entrySet()) {
            // Each saver must yield a Bundle; any other value fails the cast.
            out.putBundle(entry.getKey(), (Bundle) entry.getValue().get());
        }
    }
}
