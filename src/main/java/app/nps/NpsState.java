/*
 * Immutable value holding three integers, with field-wise equality, hashing and a readable
 * toString.
 */
package app.nps;

public final class NpsState {
    public final int npsId;
    public final int scored;
    public final int total;

    public NpsState(int npsId, int scored, int total) {
        this.npsId = npsId;
        this.scored = scored;
        this.total = total;
    }

    /**
     * Copies all fields but scored; the original instance is left unchanged.
     */
    public static NpsState withScored(NpsState npsState, int scored) {
        return new NpsState(npsState.npsId, scored, npsState.total);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NpsState)) {
            return false;
        }
        NpsState npsState = (NpsState) obj;
        if (this.npsId != npsState.npsId) {
            return false;
        }
        if (this.scored != npsState.scored) {
            return false;
        }
        return this.total == npsState.total;
    }

    public final int hashCode() {
        // Integer.hashCode returns its argument, so the result is (npsId*31 + scored)*31 + total;
        // for (1, 2, 3) that is 33*31 + 3 = 1026.
        return Integer.hashCode(this.total) + (this.scored + Integer.hashCode(this.npsId) * 31) * 31;
    }

    public final String toString() {
        return new StringBuilder("NpsState(npsId=").append(this.npsId).append(", scored=").append(this.scored).append(", total=").append(this.total).append(")").toString();
    }
}
