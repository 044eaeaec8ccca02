/*
 * Empty marker interface that declares no methods or constants.
 */
package app.debugmenu3;

public interface StateMarker {
}
