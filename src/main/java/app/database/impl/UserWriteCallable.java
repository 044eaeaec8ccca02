package app.database.impl;

import java.util.concurrent.Callable;

import app.entity.SavedInsightsContentfulIdEntity;
import kotlin.Unit;

public final class UserWriteCallable implements Callable {
    // 0 deletes the entity, any other value inserts it and returns its row id
    public final int kind;
    public final DaoBase dao;
    public final SavedInsightsContentfulIdEntity entity;

    public UserWriteCallable(DaoBase daoBase, SavedInsightsContentfulIdEntity savedInsightsContentfulIdEntity, int i) {
        this.kind = i;
        this.dao = daoBase;
        this.entity = savedInsightsContentfulIdEntity;
    }

    /**
     * Each branch wraps its single adapter call in its own transaction block. database.l() runs in
     * finally, so the block is closed even when the adapter throws. The result is returned only
     * after database.q().
     */
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                x7.f0_2 database = this.dao.database;
                database.c();
                try {
                    this.dao.deleteAdapter.t(this.entity);
                    database.q();
                    return Unit.INSTANCE;
                } finally {
                    database.l();
                }
            }
            default: {
                x7.f0_2 database = this.dao.database;
                database.c();
                try {
                    Long rowId = this.dao.insertAdapter.w(this.entity);
                    database.q();
                    return rowId;
                } finally {
                    database.l();
                }
            }
        }
    }
}
