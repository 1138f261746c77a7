/*
 * Supplies fixed input settings: a timeout of 400, a scale of 16.0, and a limit read from the
 * shared LIMIT size constant.
 */
package app.config;

import platform.InputConfig;

public final class DefaultConfig implements InputConfig {

    public DefaultConfig() {
    }

    @Override
    public final long getTimeout() {
        return 400;
    }

    @Override
    public final float getScale() {
        return 16.0f;
    }

    @Override
    public final long getLimit() {
        return common.Sizes.LIMIT;
    }
}
