/*
 * Immutable onboarding screen state made of a loading flag and a trusted-sources flag, compared by
 * value so that two equal states can be told apart from a real change.
 */
package app.launch;

import app.state4.UiState;

public final class StartState implements UiState {
    /**
     * Starting state: not loading, with trusted sources enabled.
     */
    public static final StartState INITIAL = new StartState(false, true);
    public final boolean loading;
    public final boolean trustedSourcesEnabled;

    public StartState(boolean loading, boolean trustedSourcesEnabled) {
        this.loading = loading;
        this.trustedSourcesEnabled = trustedSourcesEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StartState)) {
            return false;
        }
        StartState other = (StartState) o;
        if (loading != other.loading) {
            return false;
        }
        return trustedSourcesEnabled == other.trustedSourcesEnabled;
    }

    @Override
    public final int hashCode() {
        // Combines the flags as loading*31 + trusted, so the four combinations hash to 0, 1, 31
        // and 32; for example (true, false) gives 31.
        return (loading ? 1 : 0) * 31 + (trustedSourcesEnabled ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "StartState(loading=" + loading + ", trustedSourcesEnabled=" + trustedSourcesEnabled + ")";
    }
}
