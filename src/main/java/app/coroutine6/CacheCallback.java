package app.coroutine6;

/**
 * Two-outcome mapper: onSuccess reads a stored value back, onFailure turns a value into its stored form.
 */
public interface CacheCallback<S, T> {
    T onSuccess(S rs);

    S onFailure(T e);
}
