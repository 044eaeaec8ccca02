/*
 * Runs one update that takes a single int id, choosing the DAO and shared statement by kind,
 * binding the id to the statement's only placeholder and running it inside a transaction on that
 * DAO's database. call() sends every kind to runUpdate, and runUpdate dispatches on kind itself.
 * For each kind the steps are: acquire the statement, begin the transaction, execute, mark
 * success, end the transaction, release the statement. The statement therefore goes back to its
 * owner even when the update throws.
 */
package app.fasting5;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.database.impl.IngredientDao;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByIdCallable implements Callable {
    /**
     * Kinds 0 and 1 expect dao to be a FastingPlanDaoImpl and use setSelectedByIdQuery or
     * setSelectedByWindowQuery. Every other value expects an IngredientDao and uses
     * ingredientResetQuery. A dao of the wrong type fails with ClassCastException at the first
     * cast.
     */
    public final int kind;
    public final Object dao;
    /**
     * Bound as a long to placeholder 1, so an id of 7 is sent as 7L.
     */
    public final int fastingId;

    public DeleteByIdCallable(Object _dao, int _fastingId, int _kind) {
        kind = _kind;
        dao = _dao;
        fastingId = _fastingId;
    }

    public final Unit runUpdate() {
        int requiredKind = kind;
        int value = fastingId;
        Object var_dao = dao;

        switch (requiredKind) {
            case 0: {
                SharedSQLiteStatement var_setSelectedByIdQuery = ((FastingPlanDaoImpl) var_dao).setSelectedByIdQuery;
                SharedSQLiteStatement var_setSelectedByIdQuery1 = ((FastingPlanDaoImpl) var_dao).setSelectedByIdQuery;
                SupportSQLiteStatement var_statement = var_setSelectedByIdQuery.acquire();
                var_statement.bindLong(1, value);
                Unit var_u;
                try {
                    ((FastingPlanDaoImpl) var_dao).database.beginTransaction();
                    try {
                        // If this throws, setTransactionSuccessful is skipped, so endTransaction
                        // rolls the update back and the exception propagates to the caller.
                        var_statement.executeUpdateDelete();
                        ((FastingPlanDaoImpl) var_dao).database.setTransactionSuccessful();
                        var_u = Unit.INSTANCE;
                    } finally {
                        ((FastingPlanDaoImpl) var_dao).database.endTransaction();
                    }
                } finally {
                    // Runs after endTransaction, so the statement is handed back only once the
                    // transaction is closed and can be acquired again for the next update.
                    var_setSelectedByIdQuery1.release(var_statement);
                }
                return var_u;
            }
            case 1: {
                SharedSQLiteStatement var_setSelectedByWindowQuery = ((FastingPlanDaoImpl) var_dao).setSelectedByWindowQuery;
                SharedSQLiteStatement var_setSelectedByWindowQuery1 = ((FastingPlanDaoImpl) var_dao).setSelectedByWindowQuery;
                SupportSQLiteStatement var_statement = var_setSelectedByWindowQuery.acquire();
                var_statement.bindLong(1, value);
                Unit var_u;
                try {
                    ((FastingPlanDaoImpl) var_dao).database.beginTransaction();
                    try {
                        var_statement.executeUpdateDelete();
                        ((FastingPlanDaoImpl) var_dao).database.setTransactionSuccessful();
                        var_u = Unit.INSTANCE;
                    } finally {
                        ((FastingPlanDaoImpl) var_dao).database.endTransaction();
                    }
                } finally {
                    var_setSelectedByWindowQuery1.release(var_statement);
                }
                return var_u;
            }
            default: {
                // Follows the same steps as the two plan branches, but uses the IngredientDao's
                // statement and database.
                SharedSQLiteStatement var_ingredientResetQuery = ((IngredientDao) var_dao).ingredientResetQuery;
                SharedSQLiteStatement var_ingredientResetQuery1 = ((IngredientDao) var_dao).ingredientResetQuery;
                SupportSQLiteStatement var_statement = var_ingredientResetQuery.acquire();
                var_statement.bindLong(1, value);
                Unit var_u;
                try {
                    ((IngredientDao) var_dao).database.beginTransaction();
                    try {
                        var_statement.executeUpdateDelete();
                        ((IngredientDao) var_dao).database.setTransactionSuccessful();
                        var_u = Unit.INSTANCE;
                    } finally {
                        ((IngredientDao) var_dao).database.endTransaction();
                    }
                } finally {
                    var_ingredientResetQuery1.release(var_statement);
                }
                return var_u;
            }
        }
    }

    @Override
    public final Object call() {
        // Every branch returns runUpdate(), which yields Unit.INSTANCE after a successful update.
        switch (kind) {
            case 0:
                return runUpdate();
            case 1:
                return runUpdate();
            default:
                return runUpdate();
        }
    }
}
