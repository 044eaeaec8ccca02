/*
 * SyncState singleton with class-based equality and a fixed hash. It prints Uploaded like
 * UploadedRecord, yet the two types never compare equal.
 */
package app.hydration;

public final class UploadedState extends SyncState {

    public static final UploadedState INSTANCE = new UploadedState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -161022285;
    }

    @Override
    public final String toString() {
        return "Uploaded";
    }
}
