/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package app.course.cache;

public interface InsightMarker {
}
