/*
 * A state with no fields, shared through INSTANCE. Every IdleState compares equal to every other
 * and hashes to one fixed constant, so any instance can stand for all.
 */
package app.diet.mvi;

public final class IdleState extends State {

    public static final IdleState INSTANCE = new IdleState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof IdleState;
    }

    @Override
    public final int hashCode() {
        return 1578173082;
    }

    @Override
    public String toString() {
        return "Idle";
    }

}
