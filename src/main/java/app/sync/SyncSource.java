package app.sync;

/**
 * Local and remote variants share one signature, and both return an untyped Object.
 */
public interface SyncSource {
    Object fetchLocal(an.c_2 o);

    Object fetchRemote(an.c_2 o);
}
