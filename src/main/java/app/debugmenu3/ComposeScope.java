/*
 * Marker interface that adds no members to ConfigMarker.
 */
package app.debugmenu3;

import app.debugmenu2.ConfigMarker;

public interface ComposeScope extends ConfigMarker {
}
