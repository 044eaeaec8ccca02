/*
 * An empty abstract base that MainDestination and StartDestination extend; it adds no members.
 */
package app.start;

public abstract class NavDestination {
}
