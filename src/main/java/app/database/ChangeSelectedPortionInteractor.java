/*
 * Binds values to statement parameters by index; bindString takes the index first, while bindBlob,
 * bindDouble and bindLong take it last.
 */
package app.database;

import java.io.Closeable;

public interface ChangeSelectedPortionInteractor extends Closeable {
    void bindBlob(byte[] bArr, int i);

    void bindDouble(double d, int i);

    void bindLong(long j, int i);

    void bindNull(int i);

    void bindString(int i, String str);
}
