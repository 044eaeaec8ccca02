/*
 * Declares no members, so it serves only as a marker type.
 */
package app.picker.text;

public interface Measurable {
}
