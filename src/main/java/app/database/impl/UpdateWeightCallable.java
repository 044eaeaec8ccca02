package app.database.impl;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import app.entity.PersistenceConverters;

/**
 * Binds a weight, a time and a date into the DAO's shared update statement, then runs it in one
 * transaction. Returns the Integer produced by executeUpdateDelete().
 */
public final class UpdateWeightCallable implements Callable {
    public final DailyStepsDaoImpl dao;
    public final double weight;
    public final long time;
    public final LocalDate date;

    public UpdateWeightCallable(DailyStepsDaoImpl dailyStepsDaoImpl, double d, long j, LocalDate localDate) {
        this.dao = dailyStepsDaoImpl;
        this.weight = d;
        this.time = j;
        this.date = localDate;
    }

    @Override
    public final Object call() {
        androidx.room.SharedSQLiteStatement statement = this.dao.updateCaloriesStatement;
        androidx.room.RoomDatabase database = this.dao.database;
        androidx.sqlite.db.SupportSQLiteStatement sqlStatement = statement.acquire();
        sqlStatement.bindDouble(1, this.weight);
        sqlStatement.bindLong(2, this.time);
        PersistenceConverters converters = this.dao.converters;
        LocalDate localDate = this.date;
        converters.getClass();
        Long epochMillis = PersistenceConverters.toEpochMillis(localDate);
        // A date the converter maps to null takes the position-only call at index 3.
        if (epochMillis == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindLong(3, epochMillis.longValue());
        }
        // The inner finally always calls database.endTransaction(), even when executeUpdateDelete() throws. The outer finally
        // always passes the statement to statement.release(), even when database.beginTransaction() throws.
        try {
            database.beginTransaction();
            try {
                Integer valueOf = sqlStatement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return valueOf;
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(sqlStatement);
        }
    }
}
