/*
 * Abstract base whose toString returns the value of the subclass's name().
 */
package xo;

public abstract class ToStringNamed {

    public abstract String name();

    public abstract String id();

    public abstract String description();

    @Override
    public final String toString() {
        return name();
    }
}
