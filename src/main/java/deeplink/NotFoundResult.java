package deeplink;

/**
 * Holds no state, so every instance equals every other and INSTANCE can stand in for any of them.
 */
public final class NotFoundResult implements DeepLinkOutcome {
    public static final NotFoundResult INSTANCE = new NotFoundResult();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotFoundResult)) return false;
        NotFoundResult notFoundResult = (NotFoundResult) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 2092394982;
    }

    @Override
    public final String toString() {
        return "NotFound";
    }
}
