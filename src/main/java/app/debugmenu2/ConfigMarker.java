/*
 * Declares no members, so implementing it adds a type and nothing else.
 */
package app.debugmenu2;

public interface ConfigMarker {
}
