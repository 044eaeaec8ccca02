/*
 * Hilt's service component builder. service(...) rejects null, and build() throws
 * IllegalStateException unless a service was set. It then returns a ModuleHolder built from the
 * application component alone, without the service.
 */
package app.di2;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

public final class ServiceCBuilder implements ServiceComponentBuilder {

    public final AppComponent2 appComponent2;

    public Service service;

    public ServiceCBuilder(AppComponent2 appComponent2) {
        this.appComponent2 = appComponent2;
    }

    @Override
    public final ServiceComponentBuilder service(Service service) {
        this.service = (Service) Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public final ServiceComponent build() {
        Preconditions.checkBuilderRequirement(this.service, Service.class);
        return new ModuleHolder(this.appComponent2);
    }
}
