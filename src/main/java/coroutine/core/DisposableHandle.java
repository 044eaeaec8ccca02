package coroutine.core;

/**
 * A handle to something that can be disposed.
 */
public interface DisposableHandle {
    /**
     * Disposes of the resource behind this handle.
     */
    void dispose();
}
