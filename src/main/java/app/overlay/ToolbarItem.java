/*
 * Toolbar entry: a keyed value with an int description, an int title and a tooltip position.
 */
package app.overlay;

import app.keys.KeyedValue;

public interface ToolbarItem extends KeyedValue {
    int getDescription();

    TooltipPosition getPosition();

    int getTitle();
}
