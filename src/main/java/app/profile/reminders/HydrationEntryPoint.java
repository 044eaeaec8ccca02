/*
 * Declares no members; HydrationRemindersHiltFragment casts its generated component to this type.
 */
package app.profile.reminders;

public interface HydrationEntryPoint {
}
