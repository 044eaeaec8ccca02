/*
 * Supplies the SQL for Room's reusable user statements, chosen by kind. Kinds 0 to 3 each set one
 * column to the single bound value on every users row, since none has a WHERE clause. Any other
 * kind deletes all rows.
 */
package app.database.impl;

import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;

public final class UserUpdateStatement extends androidx.room.SharedSQLiteStatement {
    public final int kind;

    public UserUpdateStatement(PersistenceDatabase persistenceDatabase, int i) {
        super(persistenceDatabase);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE users SET weight =?";
            case 1:
                return "UPDATE users SET hydration_goal_ml =?";
            case 2:
                return "UPDATE users SET payment_platform =?";
            case 3:
                return "UPDATE users SET sku_product_name =?";
            default:
                return "DELETE FROM users";
        }
    }
}
