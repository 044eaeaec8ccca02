/*
 * Empty holder type used as the shortcut enum's Companion instance.
 */
package app.fasting.model;

public final class ActivityShortcutCompanion {
}
