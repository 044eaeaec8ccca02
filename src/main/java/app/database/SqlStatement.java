/*
 * Bindable statement run as an insert (long result) or as an update/delete (int result).
 */
package app.database;

public interface SqlStatement extends ChangeSelectedPortionInteractor {
    long executeInsert();

    int executeUpdateDelete();
}
