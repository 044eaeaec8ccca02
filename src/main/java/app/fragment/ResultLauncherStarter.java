/*
 * Deferred step that registers an activity-result launcher for a fragment under a key unique to
 * that fragment. The launcher is then handed back through a shared AtomicReference.
 */
package app.fragment;

import java.util.concurrent.atomic.AtomicReference;

import app.contract.ActivityClassResolver;
import app.functional.RegistryProvider;
import app.hydration2.TaggedAdapter;
import app.result.ActivityResultLauncher;
import app.result.ResultCallback;
import app.result.ResultRegistry;

public final class ResultLauncherStarter extends PendingAction {
    public final BaseFragment fragment;
    public final RegistryProvider registryFactory;
    public final AtomicReference launcherRef;
    public final ActivityClassResolver contract;
    public final ResultCallback callback;

    public ResultLauncherStarter(BaseFragment fragment, TaggedAdapter taggedAdapter, AtomicReference atomicReference, ActivityClassResolver contract, ResultCallback callback) {
        this.fragment = fragment;
        this.registryFactory = taggedAdapter;
        this.launcherRef = atomicReference;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public final void perform() {
        BaseFragment fragment = this.fragment;
        // The counter goes up on every call, so keys never repeat for one fragment. For example,
        // who "x" with the counter at 2 gives "fragment_x_rq#2" and leaves the counter at 3.
        String fragmentResultKey = "fragment_" + fragment.who + "_rq#" + fragment.requestIndex.getAndIncrement();
        ActivityResultLauncher launcher = ((ResultRegistry) this.registryFactory.apply(null)).register(fragmentResultKey, fragment, this.contract, this.callback);
        // The launcher is published here, so code holding the same reference can use it once
        // perform has run.
        this.launcherRef.set(launcher);
    }
}
