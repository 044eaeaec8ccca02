/*
 * Immutable UI event that carries one loaded weight value and compares by that value, so two
 * events with the same weight are equal and hash alike.
 */
package app.dashboard2;

public final class CurrentWeightLoaded extends UiEvent {
    public final double weight;

    public CurrentWeightLoaded(double weight) {
        this.weight = weight;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentWeightLoaded)) {
            return false;
        }
        CurrentWeightLoaded other = (CurrentWeightLoaded)obj;
        // Double.compare treats NaN as equal to NaN but 0.0 as unequal to -0.0, which matches
        // Double.hashCode below.
        return Double.compare(this.weight, other.weight) == 0;
    }
    
    @Override
    public int hashCode() {
        return Double.hashCode(this.weight);
    }
    
    @Override
    public String toString() {
        return "CurrentWeightLoaded(weight=" + this.weight + ")";
    }
}
