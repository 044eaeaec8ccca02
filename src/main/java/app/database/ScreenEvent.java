/*
 * A query that supplies its SQL text and binds its arguments through a StatementBinder.
 */
package app.database;

import app.ui.recipes.StatementBinder;

public interface ScreenEvent {
    void bindTo(StatementBinder statementBinder);

    String getSql();
}
