/*
 * Load state that carries an int countMeal. Equality and hash depend only on countMeal, so
 * Progress(2) equals another Progress(2), and both hash to 2 through Integer.hashCode.
 */
package app.calendar.events;

public final class Progress extends LoadState {
    public final int countMeal;

    public Progress(int countMeal) {
        this.countMeal = countMeal;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Progress)) return false;
        Progress that = (Progress) other;
        return this.countMeal == that.countMeal;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.countMeal);
    }

    @Override
    public final String toString() {
        return new StringBuilder("Progress(countMeal=").append(this.countMeal).append(")").toString();
    }
}
