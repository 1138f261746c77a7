package composition;

/**
 * What composable content is given to build its views.
 */
public interface UiComposer {
}
