/*
 * Empty type whose instance is the pregnancy enum's Companion field.
 */
package app.fasting.model;

public final class PregnancyCompanion {
}
