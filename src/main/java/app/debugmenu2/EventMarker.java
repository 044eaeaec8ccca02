/*
 * Empty interface with no methods; it serves only as a type.
 */
package app.debugmenu2;

public interface EventMarker {
}
