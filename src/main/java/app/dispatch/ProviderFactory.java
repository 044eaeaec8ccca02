/*
 * Supplies one of four objects from a single get() chosen by the integer kind. Kind 0 builds an
 * interactor from a config and a scheduler. Kind 1 wraps an in-memory store. Kind 2 builds a
 * connected, published event stream from a new meal repository and registers that repository for
 * activity lifecycle callbacks. Any other kind takes the top-ranked service provider from a
 * process-wide registry, built once under the ServiceRegistry class lock, and builds a channel for
 * a target string.
 */
package app.dispatch;

import android.app.Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import channel.ServiceChannel;
import channel.ServiceNotFoundException;
import channel.ServiceProvider;
import channel.ServiceRegistry;
import checks.Checks;
import di.Supplier;
import flowable.FlowableBuffer;
import flowable.FlowableSource;
import flowable.FlowableWrap;
import flowable.MealTrackerState;
import flowable.Pregnant;
import inject.Provider;
import modules.LoaderOptions;
import modules.LoaderOptionsTag;
import modules.StoreModule;
import reactive.BackpressureStrategy;
import reactive.Flowable;
import app.core.TaskRouter;
import scheduling.Scheduler;
import sorting.RegistryComparator;
import subjects.Subject;
import tracking.TrackerModule;
import ui.BaseFragment;
import validation.Validation;

public final class ProviderFactory implements Supplier {

    // Selects which binding get() provides.
    public final int kind;
    /**
     * Its meaning depends on kind: a Provider of the Scheduler for 0, a StoreModule for 1, a
     * TrackerModule for 2, and a TaskRouter otherwise.
     */
    public final Object delegate;
    /**
     * Yields the AppConfig, InMemoryStore, Application or target String, matching kind in the same
     * order.
     */
    public final Provider provider;

    /**
     * kind is taken as given, so a value other than 0, 1 or 2 reaches the channel-building branch.
     */
    public ProviderFactory(Object delegate, Provider provider, int kind) {
        this.kind = kind;
        this.delegate = delegate;
        this.provider = provider;
    }

    /**
     * Fixes kind at 0, so the second provider is stored as delegate and later cast back to
     * Provider to obtain the Scheduler.
     */
    public ProviderFactory(Provider provider, Provider provider2) {
        kind = 0;
        this.provider = provider;
        delegate = provider2;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return new PropertyTreatDaysInteractor(
                        (AppConfig) provider.get(), (Scheduler) ((Provider) delegate).get());
            case 1:
                StoreModule storeModule = (StoreModule) delegate;
                InMemoryStore store = (InMemoryStore) provider.get();
                // Calling getClass() throws NullPointerException when the module is null;
                // otherwise the module adds nothing to the result.
                storeModule.getClass();
                return new StoreHolder(store);
            case 2:
                TrackerModule trackerModule = (TrackerModule) delegate;
                Application app = (Application) provider.get();
                trackerModule.getClass();
                MealRepository repo = new MealRepository();
                // The strategy is fixed at BUFFER, which no case below names, so the default
                // branch wraps the source in a FlowableBuffer.
                BackpressureStrategy strat = BackpressureStrategy.BUFFER;
                Subject events = repo.events;
                events.getClass();
                FlowableSource source = new FlowableSource(2, events);
                Flowable flowable = source;
                // Applies the backpressure strategy to the event stream.
                switch (strat) {
                    case DROP:
                        flowable = new Pregnant(source);
                        break;
                    case LATEST:
                        flowable = new FlowableWrap(source, 1);
                        break;
                    case MISSING:
                        break;
                    case ERROR:
                        flowable = new FlowableWrap(source, 0);
                        break;
                    default:
                        {
                            int bufferSize = Flowable.BUFFER_SIZE;
                            // The buffer size must pass the positive check before the buffer is
                            // created.
                            Validation.requirePositive(bufferSize, "bufferSize");
                            flowable = new FlowableBuffer(source, bufferSize);
                            break;
                        }
                }
                // connect() runs before the method returns, so callers receive a stream that is
                // already connected.
                MealTrackerState published = flowable.publish();
                published.connect();
                // Registration comes after the stream is connected, so lifecycle callbacks reach
                // the repository only once its events are being published.
                app.registerActivityLifecycleCallbacks(repo);
                return published;
            default:
                TaskRouter router = (TaskRouter) this.delegate;
                String target = (String) this.provider.get();
                router.getClass();
                Logger logger = ServiceRegistry.logger;
                ServiceProvider best;
                ServiceRegistry reg;
                // Builds the shared registry on first use.
                synchronized (ServiceRegistry.class) {
                    reg = ServiceRegistry.instance;
                    if (reg == null) {
                        List<ServiceProvider> list = BaseFragment.loadProviders(
                                ServiceProvider.class,
                                ServiceRegistry.loadClasses(),
                                ServiceProvider.class.getClassLoader(),
                                new LoaderOptions((LoaderOptionsTag) null));
                        // The instance is published before it is filled, and the class lock held
                        // here keeps other callers from reading it until the sorted list exists.
                        ServiceRegistry.instance = new ServiceRegistry();
                        for (ServiceProvider svc : list) {
                            ServiceRegistry.logger.fine("Service loader found " + svc);
                            // Only providers reporting themselves available are added, and the
                            // check is repeated under the registry's lock before the add.
                            if (svc.isAvailable()) {
                                ServiceRegistry sr = ServiceRegistry.instance;
                                synchronized (sr) {
                                    Checks.checkArgument(
                                            "isAvailable() returned false",
                                            svc.isAvailable());
                                    sr.providers.add(svc);
                                }
                            }
                        }
                        ServiceRegistry registry = ServiceRegistry.instance;
                        synchronized (registry) {
                            // The list is sorted on a copy with a reversed comparator, so the
                            // highest-ranked provider comes first; for example, if the comparator
                            // ranks A above B, index 0 holds A.
                            List<ServiceProvider> tmp = new ArrayList(registry.providers);
                            Collections.sort(
                                    tmp,
                                    Collections.reverseOrder(
                                            new RegistryComparator(9, registry)));
                            registry.sortedProviders = Collections.unmodifiableList(tmp);
                        }
                    }
                    reg = ServiceRegistry.instance;
                }
                List<ServiceProvider> sorted;
                // sortedProviders is written under this same lock, so it is read under it too.
                synchronized (reg) {
                    sorted = reg.sortedProviders;
                }
                // An empty list gives null, which the check below turns into
                // ServiceNotFoundException.
                best = sorted.isEmpty() ? null : (ServiceProvider) sorted.get(0);
                if (best == null) {
                    throw new ServiceNotFoundException(
                            "No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact");
                }
                // A null channel from the builder is rejected by the checkNotNull call below.
                ServiceChannel chan = best.newChannelBuilder(target).build();
                BaseFragment.checkNotNull(
                        chan,
                        "Cannot return null from a non-@Nullable @Provides method");
                return chan;
        }
    }
}
