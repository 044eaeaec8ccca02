/*
 * Empty type used here only as WeightGoal's Companion instance.
 */
package app.fasting.model;

public final class WeightGoalCompanion {
}
