package app.coroutine6;

/**
 * Two-outcome callback; both the result and the error are untyped Objects.
 */
public interface CacheCallback {
    Object onSuccess(Object rs);

    Object onFailure(Object e);
}
