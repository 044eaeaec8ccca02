package app.dashboard;

/**
 * Declares no members. HiltInjectedFragment.inject casts h()'s result to this type.
 */
public interface DashboardUiMarker {
}
