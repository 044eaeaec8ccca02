/*
 * Marker object that carries no data and prints itself as Failed.
 */
package app.serialization;

public class FailedResult {

    public FailedResult() {
        super();
    }

    @Override
    public String toString() {
        return "Failed";
    }
}
