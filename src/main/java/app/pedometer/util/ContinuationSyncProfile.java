package app.pedometer.util;

import java.util.List;

public final class ContinuationSyncProfile extends cn.c_2 {
    public lq.a_2 profile;
    public List history;
    public Object result;
    public int resumeState;
    public ProfileRepository repository;
    public Object owner;
    public final ProfileRepository delegate;
    public ContinuationSyncProfile(ProfileRepository dashboardProfileRepository, an.c_2 continuation) {
        super(continuation);
        // The repository whose syncProfile is re-entered with this object on every resume.
        this.delegate = dashboardProfileRepository;
    }
    @Override public final Object u(Object obj) {
        this.result = obj;
        // Top bit set by OR marks a resumption; the lower bits that hold the state are untouched.
        this.resumeState |= 0x80000000;
        return this.delegate.syncProfile(null, this);
    }
}
