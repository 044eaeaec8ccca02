/*
 * Action carrying an AddItem; reducers of kind 0 remove that item.
 */
package app.mealplan.loader;

public final class ListItemAction implements ListAction {
    public ListItemAction(AddItem item) {
        super();
        this.item = item;
    }

    public final AddItem item;
}
