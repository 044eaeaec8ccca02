/*
 * Collector that applies list actions to a shared ArrayList and copies whether the list is
 * non-empty into a Compose MutableState. The id chooses which family of actions is handled: 0 for
 * items, 1 for options, 2 for entries, and any other value for plan items. Actions of any other
 * type leave the list unchanged but still refresh the state.
 */
package app.mealplan.loader;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ListReducer implements FlowCollector {
    /**
     * The list is changed in place through this reference, so the caller sees every add and
     * remove.
     */
    public ListReducer(ArrayList list, MutableState isVisible, int id) {
        super();
        this.kind = id;
        this.items = list;
        this.state = isVisible;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // Every branch hands the action to reduce, which checks kind itself.
        switch(this.kind) {
            case 0: {
                return this.reduce(((ListAction)value));
            }
            case 1: {
                return this.reduce(((ListAction)value));
            }
            case 2: {
                return this.reduce(((ListAction)value));
            }
            default: {
                return this.reduce(((ListAction)value));
            }
        }
    }

    public final Object reduce(ListAction action) {
        switch(this.kind) {
            case 0: {
                if(action instanceof AddItem) {
                    // Adds the action object itself, so a later remove must pass an item that
                    // equals this stored action.
                    this.items.add(((AddItem)action));
                }
                else if(action instanceof RemoveItem) {
                    // Removing by object uses equals and drops only the first match; an item that
                    // is absent leaves the list unchanged.
                    this.items.remove(((RemoveItem)action).item);
                }
                else if(action instanceof ListItemAction) {
                    // ListItemAction also removes an item, using the AddItem it wraps.
                    this.items.remove(((ListItemAction)action).item);
                }
                // Recomputed after every action, even one that is not recognised. For example,
                // adding an item and then removing it leaves the list empty and sets the state to
                // false.
                this.state.setValue(!this.items.isEmpty());
                return Unit.INSTANCE;
            }
            case 1: {
                if(action instanceof AddOption) {
                    this.items.add(((AddOption)action));
                }
                else if(action instanceof RemoveOption) {
                    this.items.remove(((RemoveOption)action).item);
                }
                this.state.setValue(!this.items.isEmpty());
                return Unit.INSTANCE;
            }
            case 2: {
                if(action instanceof AddEntry) {
                    this.items.add(((AddEntry)action));
                }
                else if(action instanceof RemoveEntry) {
                    this.items.remove(((RemoveEntry)action).item);
                }
                this.state.setValue(!this.items.isEmpty());
                return Unit.INSTANCE;
            }
            default: {
                if(action instanceof AddPlanItem) {
                    this.items.add(((AddPlanItem)action));
                }
                else if(action instanceof RemovePlanItem) {
                    this.items.remove(((RemovePlanItem)action).item);
                }
                else if(action instanceof ClearPlanItem) {
                    // ClearPlanItem removes one matching item, just like RemovePlanItem, and does
                    // not empty the whole list.
                    this.items.remove(((ClearPlanItem)action).item);
                }
                this.state.setValue(!this.items.isEmpty());
                return Unit.INSTANCE;
            }
        }
    }

    public final int kind;
    public final List items;
    public final MutableState state;
}
