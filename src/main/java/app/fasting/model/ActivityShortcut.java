/*
 * Fixed set of twelve shortcut actions, each carrying the key string it exposes through
 * KeyedValue.getKey. getEntries returns the list built once from values() when the class loads, in
 * declaration order.
 */
package app.fasting.model;

import app.keys.KeyedValue;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ActivityShortcut implements KeyedValue {
    /**
     * Keys are lower snake case and all distinct, so each key identifies exactly one constant.
     */
    OPEN_STORY("open_story"),
    LOG_HYDRATION("log_hydration"),
    OPEN_COURSE("open_course"),
    LOG_MEAL("log_meal"),
    OPEN_STATISTICS("open_statistics"),
    OPEN_RECIPES("open_recipes"),
    LOG_WEIGHT("log_weight"),
    OPEN_JOURNAL("open_journal"),
    OPEN_STEP_STATISTICS("open_step_statistics"),
    OPEN_MEAL_PLAN("open_meal_plan"),
    SKIP("skip"),
    DO_NOTHING("do_nothing");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static final ActivityShortcutCompanion Companion = new ActivityShortcutCompanion();

    @NotNull
    private final String key;

    ActivityShortcut(String key) {
        this.key = key;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getKey() {
        return this.key;
    }
}
