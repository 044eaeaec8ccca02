/*
 * Maps each PendingIntentType ordinal to a case number (Activity 1, Broadcast 2, Service 3,
 * ForegroundService 4) once, at class load; any other ordinal stays 0.
 */
package app.notification;

import app.intent.PendingIntentType;

public abstract class ComponentTypeMap {
    public static final int[] $SwitchMap$app$intent$PendingIntentType;

    static {
        int[] map = new int[PendingIntentType.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is swallowed, so only that
        // slot stays 0.
        try {
            map[PendingIntentType.Activity.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[PendingIntentType.Broadcast.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[PendingIntentType.Service.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[PendingIntentType.ForegroundService.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$intent$PendingIntentType = map;
    }
}
