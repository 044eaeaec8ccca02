/*
 * Empty interface; ResolveContinuation keeps a field of this type.
 */
package app.debugmenu2;

public interface ProcessorMarker {
}
