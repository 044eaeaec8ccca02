/*
 * Empty final class; HealthTag holds an instance in its static Companion field.
 */
package app.fasting.model;

public final class HealthTagCompanion {

}
