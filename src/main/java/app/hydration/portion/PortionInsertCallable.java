package app.hydration.portion;

import java.util.concurrent.Callable;

import kotlin.Unit;

import hydration.entity.PortionEntity;
import app.ui.recipes.f0_2;

/**
 * Variant 0 inserts the entity and returns the adapter's Long. Any other variant deletes it and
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
        f0_2 databaseBase = portionDao.database;
        databaseBase.c();
        try {
            portionDao.deleteAdapter.t(this.entity);
            // q() is reached only if the write returned normally, while l() runs on every path,
            // including a thrown write.
            databaseBase.q();
            return Unit.INSTANCE;
        } finally {
            databaseBase.l();
        }
    }

    @Override
    public final Object call() {
        switch (this.variant) {
            case 0: {
                PortionDao portionDao = this.dao;
                f0_2 databaseBase = portionDao.database;
                databaseBase.c();
                try {
                    Long l = portionDao.insertAdapter.w(this.entity);
                    databaseBase.q();
                    return l;
                } finally {
                    databaseBase.l();
                }
            }
        }
        return this.deletePortion();
    }
}
