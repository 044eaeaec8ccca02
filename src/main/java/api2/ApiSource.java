package api2;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;

/**
 * Each constant carries its own API key, which need not match its name: PELVENO sends "CRM".
 */
public enum ApiSource {
    PELVENO("CRM"),
    PRODUCT("PRODUCT");

    @NotNull
    public static final ApiSourceCompanion Companion = new ApiSourceCompanion();
    @NotNull
    private final String apiKey;

    /**
     * Built once from values(); getEntries always returns this same instance.
     */
    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    ApiSource(String apiKey) {
        this.apiKey = apiKey;
    }

    @NotNull
    public final String getApiKey() {
        return this.apiKey;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    public static final class ApiSourceCompanion {
    }
}
