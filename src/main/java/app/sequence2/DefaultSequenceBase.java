/*
 * Both constructors pass 0 to AbstractSequenceBase, so either one builds the same object.
 */
package app.sequence2;

public class DefaultSequenceBase extends AbstractSequenceBase {
    public DefaultSequenceBase() {
        super(0);
    }

    public DefaultSequenceBase(int i) {
        super(0);
    }
}
