/*
 * Abstracts a SQLite connection: transactions, raw and compiled SQL, insert and update with
 * ContentValues, and queries that return an Android Cursor.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    void beginTransaction();

    SqlStatement compileStatement(String str);

    void endTransaction();

    void beginTransactionNonExclusive();

    void execSQL(String str);

    long insert(String str, int i, ContentValues contentValues);

    boolean isOpen();

    boolean inTransaction();

    boolean isWriteAheadLoggingEnabled();

    Cursor query(ScreenEvent screenEvent);

    /**
     * This overload also takes a CancellationSignal, through which a caller can cancel the running
     * query.
     */
    Cursor query(ScreenEvent screenEvent, CancellationSignal cancellationSignal);

    Cursor rawQuery(String str);

    void setTransactionSuccessful();

    int update(String str, int i, ContentValues contentValues, String str2, Object[] objArr);
}
