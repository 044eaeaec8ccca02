package app.serialization;

/**
 * Channel that can be both sent to and received from.
 */
public interface Channel extends ResultSink, ResultSource {
    /**
     * Shared factory for creating channels; every Channel sees this one instance.
     */
    ChannelFactory FACTORY = ChannelFactory.INSTANCE;
}
