/*
 * Event carrying a clicked position and its selected flag; equals, hashCode and toString all use
 * both fields, so two clicks on one position with the same flag are equal.
 */
package app.ingredient;

public final class OnIngredientClicked extends IngredientEvent {
    public final int position;
    public final boolean isSelected;

    public OnIngredientClicked(int position, boolean isSelected) {
        this.position = position;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof OnIngredientClicked) {
            OnIngredientClicked clicked = (OnIngredientClicked) other;
            // Only the same class can match, so an OnPopularIngredientClicked with identical
            // fields is not equal to this.
            return this.position == clicked.position && this.isSelected == clicked.isSelected;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.position);
        int flag = this.isSelected ? 1 : 0;
        // For example, position 3 selected gives 3*31+1 = 94, and position 3 unselected gives 93.
        return hash * 31 + flag;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OnIngredientClicked(position=");
        sb.append(this.position);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(")");
        return sb.toString();
    }
}
