package app.database.impl;

import java.time.LocalDate;
import java.util.concurrent.Callable;

import app.fasting4.FastingHelpers;

/**
 * Binds an int goal, a double value and a date into the DAO's shared steps statement, then runs it
 * in one transaction. Returns the Integer produced by B().
 */
public final class UpdateHydrationGoalCallable implements Callable {
    public final DailyStepsDaoImpl2 dao;
    public final int goal;
    public final double value;
    public final LocalDate date;

    public UpdateHydrationGoalCallable(DailyStepsDaoImpl2 dailyStepsDaoImpl2, int i, double d, LocalDate localDate) {
        this.dao = dailyStepsDaoImpl2;
        this.goal = i;
        this.value = d;
        this.date = localDate;
    }

    @Override
    public final Object call() {
        o.d_2 statement = this.dao.updateStepsStatement;
        x7.f0_2 database = this.dao.database;
        b8.i_2 sqlStatement = statement.c();
        sqlStatement.S(this.goal, 1);
        sqlStatement.A(this.value, 2);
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
        // The inner finally always calls database.l(); the outer one always passes the statement
        // to statement.p(), even if database.c() throws.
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
