/*
 * Bulk task for IngredientDao with three variants, chosen by call. Variant 0 passes the entities
 * to ingredientWriter.handleMultiple. Variant 1 marks the ingredients whose ids are in the list as
 * selected with one UPDATE. Variant 2 or higher inserts the list and returns the row ids. Variants
 * 0 and 1 share selectIngredients, which switches on the same field again to pick its branch.
 */
package app.database.impl;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class IngredientSelectTask implements Callable {
    public final IngredientDao dao;
    /**
     * Holds entities for variants 0 and 2 but Integer ids for variant 1; the cast in the update
     * branch depends on that.
     */
    public final List entities;
    public final int variant;

    public IngredientSelectTask(IngredientDao dao, List entities, int i) {
        this.variant = i;
        this.dao = dao;
        this.entities = entities;
    }

    public final Unit selectIngredients() {
        switch (variant) {
            case 0:
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    dao.ingredientWriter.handleMultiple(entities);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            default:
                // Builds "... WHERE id in (?,?,...)" with one placeholder per id.
                StringBuilder sb = StringUtil.newStringBuilder().append("UPDATE ingredients SET is_selected=1 WHERE id in (");
                StringUtil.appendPlaceholders(sb, entities.size());
                sb.append(")");
                String sql = sb.toString();
                // The statement is compiled and bound before the transaction begins; only its
                // execution sits inside the transaction.
                SupportSQLiteStatement stmt = dao.database.compileStatement(sql);
                Iterator it = entities.iterator();
                // SQLite placeholders are 1-based, so for ids [4, 7, 9] this binds 4 to index 1, 7
                // to index 2 and 9 to index 3.
                int index = 1;
                while (it.hasNext()) {
                    stmt.bindLong(index, ((Integer) it.next()).intValue());
                    index++;
                }
                RoomDatabase db2 = dao.database;
                db2.beginTransaction();
                try {
                    // The affected-row count from executeUpdateDelete is dropped, and the caller
                    // only receives Unit.
                    stmt.executeUpdateDelete();
                    db2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db2.endTransaction();
                }
        }
    }

    @Override
    public final Object call() {
        switch (variant) {
            case 0:
                return selectIngredients();
            case 1:
                return selectIngredients();
            default:
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    List ids = dao.ingredientInsertAdapter.insertAndReturnIdsList(entities);
                    db.setTransactionSuccessful();
                    return ids;
                } finally {
                    db.endTransaction();
                }
        }
    }
}
