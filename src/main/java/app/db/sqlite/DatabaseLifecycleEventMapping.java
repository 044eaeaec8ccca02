/*
 * Maps each DatabaseLifecycleEvent ordinal to a fixed case number from 1 to 5, and builds the
 * table once when the class loads.
 */
package app.db.sqlite;

// Ordinal lookup table for switches over DatabaseLifecycleEvent
public abstract class DatabaseLifecycleEventMapping {

    /**
     * Indexed by ordinal; an entry left at 0 marks a constant with no assigned case.
     */
    public static final int[] $SwitchMap$app$db$sqlite$DatabaseLifecycleEvent;

    static {
        // Sized from values(), so every constant present at run time has a slot.
        int[] ordinals = new int[DatabaseLifecycleEvent.values().length];
        // Each assignment has its own try, so a constant missing at run time raises
        // NoSuchFieldError only for itself and the other entries are still set.
        try {
            ordinals[DatabaseLifecycleEvent.ON_CONFIGURE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[DatabaseLifecycleEvent.ON_CREATE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[DatabaseLifecycleEvent.ON_UPGRADE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[DatabaseLifecycleEvent.ON_DOWNGRADE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[DatabaseLifecycleEvent.ON_OPEN.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$db$sqlite$DatabaseLifecycleEvent = ordinals;
    }
}
