/*
 * Enumerates five database lifecycle events, from configure and create through upgrade or
 * downgrade to open.
 */
package app.db.sqlite;

public enum DatabaseLifecycleEvent {
    ON_CONFIGURE,
    ON_CREATE,
    ON_UPGRADE,
    ON_DOWNGRADE,
    ON_OPEN
}
