/*
 * Event for a click in the popular list, with a position and a selected flag; equality and hashing
 * use both fields, and it never equals an OnIngredientClicked.
 */
package app.ingredient;

public final class OnPopularIngredientClicked extends IngredientEvent {
    public final int position;
    public final boolean isSelected;

    public OnPopularIngredientClicked(int position, boolean isSelected) {
        this.position = position;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that instanceof OnPopularIngredientClicked) {
            OnPopularIngredientClicked clicked = (OnPopularIngredientClicked) that;
            // Both fields must match: position 2 selected differs from position 2 unselected.
            return this.position == clicked.position && this.isSelected == clicked.isSelected;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.position);
        int flag = this.isSelected ? 1 : 0;
        // For example, position 0 selected hashes to 1, and position 1 unselected hashes to 31.
        return hash * 31 + flag;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OnPopularIngredientClicked(position=");
        sb.append(this.position);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(")");
        return sb.toString();
    }
}
