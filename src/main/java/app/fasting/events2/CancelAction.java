/*
 * Singleton FastingEvent with no fields; equality is Object identity.
 */
package app.fasting.events2;

public final class CancelAction extends FastingEvent {
   public static final CancelAction instance = new CancelAction();
}
