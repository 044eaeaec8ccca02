/*
 * Singleton FastingEvent with no fields; equality is Object identity.
 */
package app.fasting.events2;

public final class DismissAction extends FastingEvent {
   public static final DismissAction instance = new DismissAction();
}
