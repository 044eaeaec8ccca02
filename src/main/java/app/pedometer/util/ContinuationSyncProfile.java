/*
 * Suspension frame for ProfileRepository.syncProfile that holds a mutex, a history list and
 * repository references between suspensions. On resume it stores the value, sets the top bit of
 * resumeState and calls syncProfile again with itself.
 */
package app.pedometer.util;

import java.util.List;

public final class ContinuationSyncProfile extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public kotlinx.coroutines.sync.Mutex profile;
    public List history;
    public Object result;
    public int resumeState;
    public ProfileRepository repository;
    public Object owner;
    /**
     * Set once at construction, so every resume calls syncProfile on this same repository.
     */
    public final ProfileRepository delegate;
    public ContinuationSyncProfile(ProfileRepository dashboardProfileRepository, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.delegate = dashboardProfileRepository;
    }
    @Override public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeState |= 0x80000000;
        return this.delegate.syncProfile(null, this);
    }
}
