/*
 * Keeps the navigation back stack as a list inside a ValueState. Every change stores a new list
 * rather than editing the one held: navigate appends an entry and popBackStack drops the last one,
 * but never the bottom one. saveState and restoreState turn the stack into a list of route strings
 * under "routes" and back.
 */
package navigation;

import android.content.Context;
import android.os.Bundle;

import a2.CoreUtils;

import b0.ValueState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A back stack of entries that starts at the start entry, kept in a ValueState.
 */
public final class NavigationController {
    /**
     * The route of the single entry a new controller starts with.
     */
    public static final String START = "home";

    public final Context context;
    public final ValueState backStack = CoreUtils.mutableStateOf(Collections.singletonList(new NavigationEntry(START)));

    public NavigationController(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public List<NavigationEntry> getBackStack() {
        return (List<NavigationEntry>) backStack.getValue();
    }

    public NavigationEntry getCurrentEntry() {
        List<NavigationEntry> stack = getBackStack();
        // navigate and popBackStack never leave the stack empty. A restored empty list would make
        // this index -1 and throw.
        return stack.get(stack.size() - 1);
    }

    public void navigate(String route) {
        // Copy first: the held list may be the immutable singletonList from the start, and a new
        // list gives the state a new value.
        List<NavigationEntry> stack = new ArrayList<>(getBackStack());
        stack.add(new NavigationEntry(route));
        backStack.setValue(stack);
    }

    /**
     * Pops the current entry; the start entry stays. Answers whether one was popped.
     */
    public boolean popBackStack() {
        List<NavigationEntry> stack = getBackStack();
        // One entry left means the bottom one. For example, [home] stays and false is returned,
        // while [home, a] becomes [home].
        if (stack.size() == 1) return false;
        // subList is a view of the old list, so it is copied into a new ArrayList before being
        // stored.
        backStack.setValue(new ArrayList<>(stack.subList(0, stack.size() - 1)));
        return true;
    }

    public Bundle saveState() {
        ArrayList<String> routes = new ArrayList<>();
        for (NavigationEntry entry : getBackStack()) routes.add(entry.route);
        Bundle state = new Bundle();
        // restoreState reads this same key back, and the routes keep their bottom-to-top order.
        state.putStringArrayList("routes", routes);
        return state;
    }

    public void restoreState(Bundle state) {
        List<NavigationEntry> stack = new ArrayList<>();
        // A Bundle without "routes" gives null here, and the loop then throws a
        // NullPointerException.
        for (String route : state.getStringArrayList("routes")) stack.add(new NavigationEntry(route));
        backStack.setValue(stack);
    }
}
