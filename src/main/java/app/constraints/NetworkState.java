/*
 * Immutable value holding four connectivity flags. It compares field by field, hashes consistently
 * with that equality, and prints every flag in toString.
 */
package app.constraints;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isValidated;

    /**
     * The parameter order (connected, validated, metered, not roaming) differs from the field
     * declaration order, so callers must pass validated second and metered third.
     */
    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // A null argument fails the instanceof test, so equals(null) returns false.
        if (!(o instanceof NetworkState)) return false;
        NetworkState that = (NetworkState) o;
        if (this.isConnected != that.isConnected) return false;
        if (this.isValidated != that.isValidated) return false;
        if (this.isMetered != that.isMetered) return false;
        return this.isNotRoaming == that.isNotRoaming;
    }

    @Override
    public final int hashCode() {
        // Each flag adds 0 or 1 before the next multiply by 31. If only isConnected is true, the
        // hash is 1*31*31*31 = 29791; if all four are true, it is ((1*31+1)*31+1)*31+1 = 30784.
        int result = this.isConnected ? 1 : 0;
        result = result * 31 + (this.isValidated ? 1 : 0);
        result = result * 31 + (this.isMetered ? 1 : 0);
        result = result * 31 + (this.isNotRoaming ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NetworkState(isConnected=").append(this.isConnected);
        sb.append(", isValidated=").append(this.isValidated);
        sb.append(", isMetered=").append(this.isMetered);
        sb.append(", isNotRoaming=").append(this.isNotRoaming);
        sb.append(')');
        return sb.toString();
    }
}
