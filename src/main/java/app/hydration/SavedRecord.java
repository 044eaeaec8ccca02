/*
 * Singleton Outcome that prints as Saved. equals accepts any instance of this class and hashCode
 * is fixed, so it never equals UploadedRecord or SavedState, even though SavedState prints the
 * same text.
 */
package app.hydration;

public final class SavedRecord extends Outcome {

    public static final SavedRecord INSTANCE = new SavedRecord();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SavedRecord)) {
            return false;
        }
        SavedRecord other = (SavedRecord) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1685031519;
    }

    @Override
    public final String toString() {
        return "Saved";
    }
}
