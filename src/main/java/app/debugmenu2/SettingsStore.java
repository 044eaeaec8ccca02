/*
 * Key-value settings contract with default syncing and a suspending fetch.
 */
package app.debugmenu2;

public interface SettingsStore {
    void syncDefaults();

    void store(String key, String value);

    Object fetchValue(String key, kotlin.coroutines.Continuation continuation);
}
