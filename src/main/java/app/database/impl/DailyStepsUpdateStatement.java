/*
 * Supplies one of two shared UPDATE statements on daily_steps that add to running totals for a
 * given steps_date instead of overwriting them, with the variant fixed when the object is built.
 */
package app.database.impl;

import androidx.room.SharedSQLiteStatement;
import tech.torravel.fastingapp.data.local.db.PersistenceDatabase;

public final class DailyStepsUpdateStatement extends SharedSQLiteStatement {
    // Selects which of the two update statements this instance provides.
    public final int variant;

    public DailyStepsUpdateStatement(PersistenceDatabase database, int id) {
        super(database);
        this.variant = id;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // Bind 1 and 2 are the increments and bind 3 is the date; if no row has that
                // steps_date, nothing is changed, so a missing day is never created here.
                return "UPDATE daily_steps SET calories = calories + ?, time = time + ? WHERE steps_date=?";
            default:
                return "UPDATE daily_steps SET steps = steps + ?, distance = distance + ? WHERE steps_date=?";
        }
    }
}
