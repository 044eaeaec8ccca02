package app.database.impl;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import app.fasting4.FastingHelpers;

/**
 * Binds a weight, a time and a date into the DAO's shared update statement, then runs it in one
 * transaction. Returns the Integer produced by B().
 */
public final class UpdateWeightCallable implements Callable {
    public final DailyStepsDaoImpl2 dao;
    public final double weight;
    public final long time;
    public final LocalDate date;

    public UpdateWeightCallable(DailyStepsDaoImpl2 dailyStepsDaoImpl2, double d, long j, LocalDate localDate) {
        this.dao = dailyStepsDaoImpl2;
        this.weight = d;
        this.time = j;
        this.date = localDate;
    }

    @Override
    public final Object call() {
        o.d_2 statement = this.dao.updateCaloriesStatement;
        x7.f0_2 database = this.dao.database;
        b8.i_2 sqlStatement = statement.c();
        sqlStatement.A(this.weight, 1);
        sqlStatement.S(this.time, 2);
        FastingHelpers converters = this.dao.converters;
        LocalDate localDate = this.date;
        converters.getClass();
        Long epochMillis = FastingHelpers.toEpochMillis(localDate);
        // A date the converter maps to null takes the position-only call at index 3.
        if (epochMillis == null) {
            sqlStatement.L(3);
        } else {
            sqlStatement.S(epochMillis.longValue(), 3);
        }
        // The inner finally always calls database.l(), even when B() throws. The outer finally
        // always passes the statement to statement.p(), even when database.c() throws.
        try {
            database.c();
            try {
                Integer valueOf = sqlStatement.B();
                database.q();
                return valueOf;
            } finally {
                database.l();
            }
        } finally {
            statement.p(sqlStatement);
        }
    }
}
