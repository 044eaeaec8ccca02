/*
 * Layout modifier node that measures its child with the incoming constraints and lays out at
 * exactly the child's width and height. Placement is delegated to an IndexedLambda built from the
 * placeable and this node. zIndex is a mutable field that toString reports.
 */
package ui.modifier;

import app.core.IndexedLambda;

import app.bundling.ComposeHelpers;

import core.callback.Measurable;
import core.callback.MeasureResult;
import core.callback.MeasureScope;
import core.callback.Placeable;

import node.LayoutModifier;

public final class ZIndexModifier extends PageState implements LayoutModifier {
    public float zIndex;

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        // Passing the constraints on unchanged and reusing the child's size means this node adds
        // no size of its own.
        Placeable placeable = measurable.measure(constraints);
        return MeasureScope.layout(measureScope, placeable.width, placeable.height, new IndexedLambda(placeable, 18, this));
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendFloatAndChar(new StringBuilder("ZIndexModifier(zIndex="), this.zIndex, ')');
    }
}
