package saving;

public final class SaverDefaults {
    /**
     * Saves and restores the value unchanged.
     */
    public static final StateSaver DEFAULT = new StateSaver((scope, value) -> value, value -> value);
}
