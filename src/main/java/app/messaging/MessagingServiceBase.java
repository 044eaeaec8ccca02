/*
 * Hilt base for a Firebase messaging service. The first onCreate builds the component and fills
 * workManager and pushHandler on the CloudMessageService subclass before the base onCreate runs.
 */
package app.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.di2.AppComponent2;
import app.di2.ModuleHolder;

import app.recipe.UserRepository;

import androidx.work.WorkManager;

import app.coroutine5.PushTokenUploader;

import tech.torravel.fastingapp.services.CloudMessageService;

public abstract class MessagingServiceBase extends FirebaseMessagingService implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so other threads see the lazily built manager fully constructed.
     */
    public volatile dagger.hilt.android.internal.managers.ServiceComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // Because of the injected flag, a second onCreate on the same instance skips injection but
        // still calls super.onCreate.
        if (!this.injected) {
            this.injected = true;
            MessagingServiceInjector injector = (MessagingServiceInjector) generatedComponent();
            CloudMessageService service = (CloudMessageService) this;
            AppComponent2 appComponent = ((ModuleHolder) injector).appModule;
            service.workManager = (WorkManager) appComponent.workManagerProvider.get();
            // A new PushTokenUploader per injection, built from promo preferences, the
            // getFastingPlanSubject value cast to UserRepository, and the getProvider24 string.
            service.pushHandler = new PushTokenUploader(appComponent.createPromoPreferences(), (UserRepository) appComponent.getFastingPlanSubject().get(), (String) appComponent.getProvider24().get());
        }
        super.onCreate();
    }
}
