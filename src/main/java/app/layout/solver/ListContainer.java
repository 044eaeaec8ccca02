/*
 * Widget container that keeps its children in a list, reparents them on add, and visits itself
 * first and then its children.
 */
package app.layout.solver;

import java.util.ArrayList;
import support.Visitor;

public abstract class ListContainer extends ConstraintWidget {
    public ArrayList children = new ArrayList();

    public ListContainer() {
    }

    @Override
    public void clear() {
        this.children.clear();
        super.clear();
    }

    @Override
    public final void visit(Visitor visitor) {
        super.visit(visitor);
        int childCount = this.children.size();
        for (int i = 0; i < childCount; ++i) {
            ((ConstraintWidget) this.children.get(i)).visit(visitor);
        }
    }

    public final void addChild(ConstraintWidget widget) {
        this.children.add(widget);
        // A widget with a previous parent is removed from that parent's list and cleared; that
        // parent must be a ListContainer or the cast fails.
        ConstraintWidget parent = widget.parent;
        if (parent != null) {
            ((ListContainer) parent).children.remove(widget);
            widget.clear();
        }
        widget.parent = this;
    }

    public abstract void layoutChildren();

    public ListContainer(int width, int height) {
        super(width, height);
    }
}
