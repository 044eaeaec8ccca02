/*
 * Defines six fasting stages in time order. Each stage binds a key for KeyedValue, Android string
 * and drawable ids for its texts and its active and inactive icons, a begin time and a duration.
 * The stages chain, so each end time is the next begin time: 0+3=3, 3+3=6, 6+6=12, 12+1=13,
 * 13+1=14. BodyStatusLookup, held as Companion, maps an hour onto the same boundaries.
 */
package app.bodystatus3;

import fasteasy.dailyburn.fastingtracker.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import app.keys.KeyedValue;

/**
 * Declaration order is the time order, and getEntries and values() both follow it. A stage added
 * in the middle must keep the chain of begin and end times unbroken.
 */
public enum BodyStatus implements KeyedValue {
    /**
     * Arguments follow the constructor order: key, title, description, active icon, inactive icon,
     * benefits, how-to-maximize, exercises, begin time, duration.
     */
    GLUCOSE_AND_INSULIN_INCREASE("glucose_decrease", R.string.body_status_glucose_and_insulin_increase, R.string.body_status_glucose_and_insulin_increase_message, R.drawable.ic_droplet_up_active, R.drawable.ic_droplet_up_inactive, R.string.body_status_glucose_and_insulin_increase_benefits_b, R.string.body_status_glucose_and_insulin_increase_how_to_maximize_b, R.string.body_status_glucose_and_insulin_increase_exercises_b, 0, 3),
    GLUCOSE_AND_INSULIN_DECREASE("insulin_decrease", R.string.body_status_glucose_and_insulin_decrease, R.string.body_status_glucose_and_insulin_decrease_message, R.drawable.ic_droplet_down_active, R.drawable.ic_droplet_down_inactive, R.string.body_status_glucose_and_insulin_decrease_benefits_b, R.string.body_status_glucose_and_insulin_decrease_how_to_maximize_b, R.string.body_status_glucose_and_insulin_decrease_exercises_b, 3, 3),
    ACIDS_INCREASE("free_fatty_acids_increase", R.string.body_status_acids_increase, R.string.body_status_acids_increase_message_b, R.drawable.ic_droplet_check_active, R.drawable.ic_droplet_check_inactive, R.string.body_status_acids_increase_benefits, R.string.body_status_acids_increase_how_to_maximize, R.string.body_status_acids_increase_exercises, 6, 6),
    KETOSIS("entering_ketosis", R.string.body_status_entering_ketosis, R.string.body_status_entering_ketosis_message_b, R.drawable.ic_flame_active, R.drawable.ic_flame_inactive, R.string.body_status_entering_ketosis_benefits, R.string.body_status_entering_ketosis_how_to_maximize, R.string.body_status_entering_ketosis_exercises_b, 12, 1),
    HORMONE_INCREASE("human_growth_hormone_increase", R.string.body_status_hormone_increase, R.string.body_status_hormone_increase_message_b, R.drawable.ic_seeding_active, R.drawable.ic_seeding_inactive, R.string.body_status_hormone_increase_benefits, R.string.body_status_hormone_increase_how_to_maximize, R.string.body_status_hormone_increase_exercises, 13, 1),
    // Duration chosen so that the end time is Integer.MAX_VALUE
    REPAIRING_PROCESSES("autophagy", R.string.body_status_repairing_processes, R.string.body_status_repairing_processes_message_b, R.drawable.ic_cell_active, R.drawable.ic_cell_inactive, R.string.body_status_repairing_processes_benefits_b, R.string.body_status_repairing_processes_how_to_maximize, R.string.body_status_repairing_processes_exercises_b, 14, 2147483633);
    
    /**
     * Kotlin EnumEntries view built once from values(), in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * statusForHour is static, so this instance carries no state.
     */
    @NotNull
    public static final BodyStatusLookup Companion = new BodyStatusLookup();
    /**
     * These values must stay equal to the hour thresholds in BodyStatusLookup.statusForHour.
     */
    private final int beginTime;
    private final int benefitsRes;
    private final int description;
    private final int duration;
    private final int exercisesRes;
    private final int howToMaximizeRes;
    private final int iconIdAActive;
    private final int iconIdAInactive;
    /**
     * Keys are set apart from the constant names, so renaming a constant leaves its key unchanged.
     */
    @NotNull
    private final String key;
    private final int title;

    private BodyStatus(String key, int title, int description, int iconIdAActive, int iconIdAInactive, int benefitsRes, int howToMaximizeRes, int exercisesRes, int beginTime, int duration) {
        this.key = key;
        this.title = title;
        this.description = description;
        this.iconIdAActive = iconIdAActive;
        this.iconIdAInactive = iconIdAInactive;
        this.benefitsRes = benefitsRes;
        this.howToMaximizeRes = howToMaximizeRes;
        this.exercisesRes = exercisesRes;
        this.beginTime = beginTime;
        this.duration = duration;
    }

    @NotNull
    @Override
    public String getKey() {
        return this.key;
    }

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getTitle() {
        return this.title;
    }

    public final int getDescription() {
        return this.description;
    }

    public final int getIconIdAActive() {
        return this.iconIdAActive;
    }

    public final int getIconIdAInactive() {
        return this.iconIdAInactive;
    }

    public final int getBenefitsRes() {
        return this.benefitsRes;
    }

    public final int getHowToMaximizeRes() {
        return this.howToMaximizeRes;
    }

    public final int getExercisesRes() {
        return this.exercisesRes;
    }

    public final int getBeginTime() {
        return this.beginTime;
    }

    public final int getDuration() {
        return this.duration;
    }

    /**
     * Plain int addition. For REPAIRING_PROCESSES any later begin time or longer duration would
     * wrap to a negative end.
     */
    public final int getEndTime() {
        return this.beginTime + this.duration;
    }
}
