package app.hydration.portion;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

/**
 * Variant 0 inserts the whole list through one insertAdapter call and returns that result. Any
 * other variant updates the list and returns Unit. Both run beginTransaction() first, reach setTransactionSuccessful() only after a
 * successful write, and call endTransaction() in finally.
 */
public final class PortionListWriteCallable implements Callable {
    public final int variant;
    public final PortionDao dao;
    public final List entities;

    public PortionListWriteCallable(PortionDao portionDao, List list, int n) {
        this.variant = n;
        this.dao = portionDao;
        this.entities = list;
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0: {
                List list = this.entities;
                PortionDao portionDao = this.dao;
                RoomDatabase databaseBase = portionDao.database;
                databaseBase.beginTransaction();
                try {
                    List foreignKeyListBuilder = portionDao.insertAdapter.insertAndReturnIdsList(list);
                    databaseBase.setTransactionSuccessful();
                    return foreignKeyListBuilder;
                } finally {
                    databaseBase.endTransaction();
                }
            }
        }
        List list = this.entities;
        PortionDao portionDao = this.dao;
        RoomDatabase databaseBase = portionDao.database;
        databaseBase.beginTransaction();
        try {
            portionDao.deleteAdapter.handleMultiple(list);
            databaseBase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            databaseBase.endTransaction();
        }
    }
}
