/*
 * Holds one back-stack entry, identified only by its route string.
 */
package navigation;

public final class NavigationEntry {
    public final String route;

    public NavigationEntry(String route) {
        this.route = route;
    }
}
