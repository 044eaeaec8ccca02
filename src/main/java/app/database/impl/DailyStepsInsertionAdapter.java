package app.database.impl;

import java.time.LocalDate;

import app.fasting4.FastingHelpers;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;
import tech.torravel.fastingapp.data.local.db.entity.DailyStepsEntity;

/**
 * Supplies the insert SQL and bindings for the five daily_steps columns. The kind only picks OR
 * IGNORE (0) or OR REPLACE (anything else).
 */
public final class DailyStepsInsertionAdapter extends x7.k_2 {
    // 0 inserts with OR IGNORE, any other value with OR REPLACE
    public final int kind;
    public final DailyStepsDaoImpl2 dao;

    public DailyStepsInsertionAdapter(DailyStepsDaoImpl2 dailyStepsDaoImpl2, PersistenceDatabase persistenceDatabase, int i) {
        super(persistenceDatabase, 1);
        this.kind = i;
        this.dao = dailyStepsDaoImpl2;
    }

    /**
     * Both strings share one column order, so one bind() serves either. A new column must be added
     * to both strings and both branches of bind().
     */
    @Override
    public final String e() {
        switch (this.kind) {
            case 0:
                return "INSERT OR IGNORE INTO `daily_steps` (`steps_date`,`steps`,`calories`,`distance`,`time`) VALUES (?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `daily_steps` (`steps_date`,`steps`,`calories`,`distance`,`time`) VALUES (?,?,?,?,?)";
        }
    }

    @Override
    public final void s(b8.i_2 sqlStatement, Object obj) {
        switch (this.kind) {
            case 0:
                bind(sqlStatement, (DailyStepsEntity) obj);
                return;
            default:
                bind(sqlStatement, (DailyStepsEntity) obj);
                return;
        }
    }

    public final void bind(b8.i_2 sqlStatement, DailyStepsEntity dailyStepsEntity) {
        // The two branches are identical, so any change must be made in both.
        if (this.kind == 0) {
            FastingHelpers converters = this.dao.converters;
            LocalDate date = dailyStepsEntity.date;
            converters.getClass();
            // steps_date is stored as epoch milliseconds through the DAO's converter. A null
            // conversion takes the position-only call at 1.
            Long epochMillis = FastingHelpers.toEpochMillis(date);
            if (epochMillis == null) {
                sqlStatement.L(1);
            } else {
                sqlStatement.S(epochMillis.longValue(), 1);
            }
            // Positions 2 to 5 follow the column list: steps, calories, distance, time.
            sqlStatement.S(dailyStepsEntity.steps, 2);
            sqlStatement.A(dailyStepsEntity.getCalories(), 3);
            sqlStatement.A(dailyStepsEntity.getDistance(), 4);
            sqlStatement.S(dailyStepsEntity.getTime(), 5);
        } else {
            FastingHelpers converters2 = this.dao.converters;
            LocalDate date2 = dailyStepsEntity.date;
            converters2.getClass();
            Long epochMillis2 = FastingHelpers.toEpochMillis(date2);
            if (epochMillis2 == null) {
                sqlStatement.L(1);
            } else {
                sqlStatement.S(epochMillis2.longValue(), 1);
            }
            sqlStatement.S(dailyStepsEntity.steps, 2);
            sqlStatement.A(dailyStepsEntity.getCalories(), 3);
            sqlStatement.A(dailyStepsEntity.getDistance(), 4);
            sqlStatement.S(dailyStepsEntity.getTime(), 5);
        }
    }
}
