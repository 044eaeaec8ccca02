package app.database.impl;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import app.entity.PersistenceConverters;

/**
 * Binds an int goal, a double value and a date into the DAO's shared steps statement, then runs it
 * in one transaction. Returns the Integer produced by executeUpdateDelete().
 */
public final class UpdateHydrationGoalCallable implements Callable {
    public final DailyStepsDaoImpl dao;
    public final int goal;
    public final double value;
    public final LocalDate date;

    public UpdateHydrationGoalCallable(DailyStepsDaoImpl dailyStepsDaoImpl, int i, double d, LocalDate localDate) {
        this.dao = dailyStepsDaoImpl;
        this.goal = i;
        this.value = d;
        this.date = localDate;
    }

    @Override
    public final Object call() {
        androidx.room.SharedSQLiteStatement statement = this.dao.updateStepsStatement;
        androidx.room.RoomDatabase database = this.dao.database;
        androidx.sqlite.db.SupportSQLiteStatement sqlStatement = statement.acquire();
        sqlStatement.bindLong(1, this.goal);
        sqlStatement.bindDouble(2, this.value);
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
        // The inner finally always calls database.endTransaction(); the outer one always passes the statement
        // to statement.release(), even if database.beginTransaction() throws.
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
