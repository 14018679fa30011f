/*
 * Extends BaseStatus with accessors for a priority, configuration data and state data.
 */
package app.ads;

public interface StatusHolder extends BaseStatus {
    int getPriority();

    ConfigData getConfig();

    StateData getState();
}
