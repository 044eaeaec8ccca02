/*
 * Empty type whose single instance serves as the gender enum's Companion.
 */
package app.fasting.model;

public final class GenderCompanion {
}
