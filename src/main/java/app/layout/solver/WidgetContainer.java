/*
 * Container that holds children in a growable array. addChild appends, updateChildrenSolver
 * registers and resolves the children, and copyFrom rebuilds the list from a copy map.
 */
package app.layout.solver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import analysis.SolverState;
import utils.AppUtils;

public class WidgetContainer extends ConstraintWidget implements Resettable {
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    public WidgetContainer() {
    }

    public final void addChild(ConstraintWidget widget) {
        if (widget == this) return;
        if (widget == null) return;
        // Capacity doubles when full, so the fifth child grows the array from 4 to 8. Duplicates
        // are accepted.
        if (childCount + 1 > children.length) {
            children = Arrays.copyOf(children, children.length * 2);
        }
        children[childCount] = widget;
        childCount++;
    }

    public void updateChildrenSolver(int resolutionWidth, SolverState state, ArrayList childResolutions) {
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget widget = children[i];
            // Every child is registered in the state before any chain anchor is resolved, and each
            // child appears there once.
            if (!state.widgets.contains(widget)) {
                state.widgets.add(widget);
            }
        }
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget widget = children[i];
            AppUtils.resolveChainAnchor(widget, resolutionWidth, childResolutions, state);
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public void copyFrom(ConstraintWidget src, HashMap map) {
        super.copyFrom(src, map);
        WidgetContainer container = (WidgetContainer) src;
        childCount = 0;
        int count = container.childCount;
        for (int i = 0; i < count; i++) {
            // Children with no entry in the map come back null and addChild skips them, so
            // childCount can shrink.
            ConstraintWidget child = (ConstraintWidget) map.get(container.children[i]);
            addChild(child);
        }
    }
}
