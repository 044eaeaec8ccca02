package app.hydration.portion;

import java.util.concurrent.Callable;

import kotlin.Unit;

import hydration.entity.PortionEntity;
import androidx.room.RoomDatabase;

/**
 * Variant 0 inserts the entity and returns the adapter's Long. Any other variant updates it and
 * returns Unit.
 */
public final class PortionInsertCallable implements Callable {
    public final int variant;
    public final PortionDao dao;
    public final PortionEntity entity;

    public PortionInsertCallable(PortionDao portionDao, PortionEntity portionEntity, int n) {
        this.variant = n;
        this.dao = portionDao;
        this.entity = portionEntity;
    }

    private final Unit deletePortion() {
        PortionDao portionDao = this.dao;
        RoomDatabase databaseBase = portionDao.database;
        databaseBase.beginTransaction();
        try {
            portionDao.deleteAdapter.handle(this.entity);
            // setTransactionSuccessful() is reached only if the write returned normally, while endTransaction() runs on every path,
            // including a thrown write.
            databaseBase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            databaseBase.endTransaction();
        }
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0: {
                PortionDao portionDao = this.dao;
                RoomDatabase databaseBase = portionDao.database;
                databaseBase.beginTransaction();
                try {
                    Long l = portionDao.insertAdapter.insertAndReturnId(this.entity);
                    databaseBase.setTransactionSuccessful();
                    return l;
                } finally {
                    databaseBase.endTransaction();
                }
            }
        }
        return this.deletePortion();
    }
}
