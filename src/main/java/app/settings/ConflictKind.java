/*
 * Three kinds: a user conflict, a validation delay, and other.
 */
package app.settings;

public enum ConflictKind {
	USER_CONFLICT,
    VALIDATION_DELAY,
    OTHER
}
