/*
 * NavigationEvent carrying one flag, isWebUser. Unlike the stateless events, two instances are
 * equal only when their flags match.
 */
package app.ui.legal;

public final class OpenOptionalTerms extends NavigationEvent {
    public final boolean isWebUser;

    public OpenOptionalTerms(boolean isWebUser) {
        this.isWebUser = isWebUser;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OpenOptionalTerms)) {
            return false;
        }
        OpenOptionalTerms other = (OpenOptionalTerms) object;
        return this.isWebUser == other.isWebUser;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 for true and 0 for false, which agrees with equals because equals compares
        // only the flag.
        boolean bl = this.isWebUser;
        int n = 1;
        if (!bl) {
            n = 0;
        }
        return n;
    }

    @Override
    public final String toString() {
        // For example, this prints OpenOptionalTerms(isWebUser=true).
        StringBuilder stringBuilder = new StringBuilder("OpenOptionalTerms(isWebUser=");
        return stringBuilder.append(this.isWebUser).append(")").toString();
    }
}
