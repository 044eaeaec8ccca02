/*
 * Empty final class; FastingAwareness holds an instance in its static Companion field.
 */
package app.fasting.model;

public final class FastingAwarenessCompanion {

}
