package app.dashboard;

/**
 * Declares no members. HiltInjectedFragment.inject casts generatedComponent()'s result to this type.
 */
public interface DashboardUiMarker {
}
