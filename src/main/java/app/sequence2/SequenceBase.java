/*
 * A ProfileRepository subclass whose two constructors add no state of their own.
 */
package app.sequence2;

public class SequenceBase extends ProfileRepository {
    public SequenceBase() {}

    public SequenceBase(int i) {}
}
