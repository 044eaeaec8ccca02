/*
 * Singleton FastingEvent with no fields; equality is Object identity.
 */
package app.fasting.events2;

public final class ConfirmAction extends FastingEvent {
   public static final ConfirmAction instance = new ConfirmAction();
}
