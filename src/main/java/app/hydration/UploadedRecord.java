/*
 * Singleton Outcome that prints as Uploaded. equals is true for any instance of this class and
 * hashCode is a constant, so it matches neither SavedRecord nor UploadedState, despite the shared
 * text.
 */
package app.hydration;

public final class UploadedRecord extends Outcome {

    public static final UploadedRecord INSTANCE = new UploadedRecord();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UploadedRecord)) {
            return false;
        }
        UploadedRecord other = (UploadedRecord) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1462512760;
    }

    @Override
    public final String toString() {
        return "Uploaded";
    }
}
