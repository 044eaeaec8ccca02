/*
 * Three override outcomes; VisibilityMappings maps their ordinals to switch case numbers.
 */
package app.resolution;

public enum OverridabilityStatus {
    OVERRIDABLE,
    INCOMPATIBLE,
    CONFLICT;

    OverridabilityStatus() {
    }
}
