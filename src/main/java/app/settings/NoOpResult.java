/*
 * A BaseResult with no state, shared through the INSTANCE field.
 */
package app.settings;

public final class NoOpResult extends BaseResult {
    public static final NoOpResult INSTANCE = new NoOpResult();
}
