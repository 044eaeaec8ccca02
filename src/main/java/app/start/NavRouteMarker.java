/*
 * An empty marker interface; it declares no methods and carries no behavior of its own.
 */
package app.start;

public interface NavRouteMarker {
}
