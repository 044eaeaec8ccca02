// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig of firebase-config (served by no registry).
// There is no config server: the values are those published in a plain JSON file, as a console would publish them
// (an object of keys and values at the path the system property "remoteconfig.file" names; read at each look-up, a
// nested object served as its JSON text), over the defaults the app sets; fetch finds nothing new and activate changes
// nothing. The debug menu's authorisation token (debug_menu_client_auth_token) is never taken from the file.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.FileReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static final String PUBLISHED_FILE = "remoteconfig.file";
    private static final String DEBUG_AUTH_TOKEN = "debug_menu_client_auth_token";

    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /**
     * The library fetches from the server and resolves true when newer values get activated; here
     * it is always false, and fetch, activate and ensureInitialized do nothing.
     */
    public Task<Boolean> fetchAndActivate() { return Tasks.forResult(false); }
    public Task<Void> fetch() { return Tasks.forResult(null); }
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) { return Tasks.forResult(null); }
    public Task<Boolean> activate() { return Tasks.forResult(false); }
    public Task<FirebaseRemoteConfigInfo> ensureInitialized() { return Tasks.forResult(null); }

    public synchronized Task<Void> reset() {
        defaults.clear();
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        defaults.clear();
        for (Map.Entry<String, Object> e : defaultsMap.entrySet()) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() { return settings; }

    // The published values; none when no file is named or it cannot be read as a JSON object.
    private static Map<String, String> published() {
        Map<String, String> values = new HashMap<>();
        String path = System.getProperty(PUBLISHED_FILE);
        if (path == null) return values;
        try (Reader reader = new FileReader(path)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                JsonElement value = e.getValue();
                if (!e.getKey().equals(DEBUG_AUTH_TOKEN)) values.put(e.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } catch (Exception e) {
            values.clear();
        }
        return values;
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        final String remote = published().get(key);
        final String value = remote != null ? remote : defaults.get(key);
        return new FirebaseRemoteConfigValue() {
            public String asString() { return value != null ? value : DEFAULT_VALUE_FOR_STRING; }
            // The library throws IllegalArgumentException for text that is not a number; here such
            // text gives 0.
            public long asLong() { try { return Long.parseLong(asString()); } catch (NumberFormatException e) { return DEFAULT_VALUE_FOR_LONG; } }
            public double asDouble() { try { return Double.parseDouble(asString()); } catch (NumberFormatException e) { return DEFAULT_VALUE_FOR_DOUBLE; } }
            // The library also takes t, yes, y and on as true, and throws on text that is neither
            // a true nor a false form; here anything else is false.
            public boolean asBoolean() { return "true".equalsIgnoreCase(asString()) || "1".equals(asString()); }
            public int getSource() { return remote != null ? VALUE_SOURCE_REMOTE : value != null ? VALUE_SOURCE_DEFAULT : VALUE_SOURCE_STATIC; }
        };
    }

    public String getString(String key) { return getValue(key).asString(); }
    public boolean getBoolean(String key) { return getValue(key).asBoolean(); }
    public long getLong(String key) { return getValue(key).asLong(); }
    public double getDouble(String key) { return getValue(key).asDouble(); }

    public synchronized Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        Set<String> all = new TreeSet<>(defaults.keySet());
        all.addAll(published().keySet());
        for (String key : all) if (prefix == null || key.startsWith(prefix)) keys.add(key);
        return keys;
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : getKeysByPrefix(null)) all.put(key, getValue(key));
        return all;
    }
}
