/*
 * Empty interface with no members; implementing it adds no behavior.
 */
package app.resolution;

public interface ResolutionMarker {
}
