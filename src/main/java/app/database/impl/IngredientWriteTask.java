/*
 * Single-entity write task for IngredientDao, run in an explicit transaction. Variant 0 passes the
 * entity to ingredientWriter.handle and yields Unit; any other variant inserts it with
 * ingredientInsertAdapter and yields the new row id.
 */
package app.database.impl;

import java.util.concurrent.Callable;

import app.entity.IngredientEntity;
import androidx.room.RoomDatabase;
import kotlin.Unit;

public final class IngredientWriteTask implements Callable {
    public final IngredientDao dao;
    public final IngredientEntity entity;
    public final int variant;

    public IngredientWriteTask(IngredientDao dao, IngredientEntity ingredientEntity, int i) {
        this.variant = i;
        this.entity = ingredientEntity;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        switch (variant) {
            case 0:
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    dao.ingredientWriter.handle(entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            default:
                RoomDatabase db2 = dao.database;
                db2.beginTransaction();
                try {
                    // The id is held in a local until setTransactionSuccessful has run. If the
                    // insert throws, nothing is marked and no id is returned for the failed row.
                    Long id = dao.ingredientInsertAdapter.insertAndReturnId(entity);
                    db2.setTransactionSuccessful();
                    return id;
                } finally {
                    db2.endTransaction();
                }
        }
    }
}
