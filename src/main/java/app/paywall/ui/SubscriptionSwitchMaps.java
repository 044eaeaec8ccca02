/*
 * Builds three arrays once at class load. Each is sized by its enum's constant count, is indexed
 * by ordinal, and maps the listed constants to case numbers from 1 upward, while unlisted
 * constants stay 0. A NoSuchFieldError for a constant missing at run time is caught, and that slot
 * also stays 0.
 */
package app.paywall.ui;

import billing.RestoreFailureReason;

import subscriptions.SubscriptionPeriod;

import widgets.Direction;

// Ordinal-to-case tables used by switches over these enums
public abstract class SubscriptionSwitchMaps {
    public static final int[] restoreFailureReasonMap;
    public static final int[] directionMap;
    public static final int[] subscriptionPeriodMap;

    static {
        // NO_PURCHASES maps to 1, OTHER to 2 and USER_CONFLICT to 3.
        int[] reasons = new int[RestoreFailureReason.values().length];
        try {
            reasons[RestoreFailureReason.NO_PURCHASES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            reasons[RestoreFailureReason.OTHER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            reasons[RestoreFailureReason.USER_CONFLICT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        restoreFailureReasonMap = reasons;
        // Only LEFT is mapped, to 1; every other Direction stays 0.
        int[] directions = new int[Direction.values().length];
        try {
            directions[Direction.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        directionMap = directions;
        // Case numbers run WEEKLY 1, MONTHLY 2, THREE_MONTHS 3, SIX_MONTHS 4 and YEARLY 5.
        int[] periods = new int[SubscriptionPeriod.values().length];
        try {
            periods[SubscriptionPeriod.WEEKLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            periods[SubscriptionPeriod.MONTHLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            periods[SubscriptionPeriod.THREE_MONTHS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            periods[SubscriptionPeriod.SIX_MONTHS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            periods[SubscriptionPeriod.YEARLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        subscriptionPeriodMap = periods;
    }
}
