package app.download;

public interface PriorityHolder {

    java.lang.Object resolve(LoaderRunner scope);

    Priority priority();

    /**
     * The default ignores the fallback and returns this; implementations may override.
     */
    default PriorityHolder withFallback(final Flow2 fallback) {
        return this;
    }

}
