/*
 * Closeable source of a writable SupportDatabase that can also switch write-ahead logging on or
 * off.
 */
package app.database;

import java.io.Closeable;

public interface SqliteOpenHelper extends Closeable {
    SupportDatabase getWritableDatabase();

    void setWriteAheadLoggingEnabled(boolean z);
}
