/*
 * Injects a broadcast receiver's dependencies from the Hilt receiver component on its first
 * onReceive, then passes the broadcast to the base receiver. The kind given to the constructor
 * picks the target. 0 treats this as an AlarmReceiver and fills its notificationScheduler. Any
 * other value treats it as a BootReceiver and fills its bootHandler. The volatile injected flag
 * and the lock make injection run once per instance.
 */
package app.boot;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import app.di2.AppComponent2;
import app.notification.NotificationScheduler;
import app.sync2.AlarmPermissionChecker;

import tech.torravel.fastingapp.receivers.AlarmReceiver;
import tech.torravel.fastingapp.receivers.BootReceiver;

public abstract class ReceiverInjectionBase extends BaseBroadcastReceiver {
    /**
     * Only 0 is a special value; every other value takes the BootReceiver path. The cast in inject
     * therefore throws ClassCastException if kind does not match the subclass's real type.
     */
    public final int kind;
    public volatile boolean injected = false;
    public final Object lock = new Object();

    public ReceiverInjectionBase(int kind) {
        super();
        this.kind = kind;
    }

    /**
     * The volatile read skips the lock once injection is done. The second check under the lock
     * stops two concurrent broadcasts from both injecting. The flag is set only after the fields
     * are assigned, so if the component lookup throws, the next call tries again.
     */
    public final void inject(Context context) {
        switch (kind) {
            case 0:
                if (!injected) {
                    synchronized (lock) {
                        if (!injected) {
                            AlarmReceiverInjector injector = (AlarmReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                            AppComponent2 appComponent = (AppComponent2) injector;
                            var receiver = (AlarmReceiver) this;
                            receiver.notificationScheduler =
                                    (NotificationScheduler) appComponent.notificationSchedulerProvider.get();

                            injected = true;
                        }
                    }
                }
                break;
            default:
                if (!injected) {
                    synchronized (lock) {
                        if (!injected) {
                            BootReceiverInjector injector = (BootReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                            var receiver = (BootReceiver) this;
                            AppComponent2 appComponent = (AppComponent2) injector;
                            receiver.bootHandler = appComponent.createPromoPreferences();
                            // The provider is still resolved, but its result is not kept.
                            AlarmPermissionChecker permissionChecker =
                                    (AlarmPermissionChecker) appComponent.getHydrationNotifier().get();

                            injected = true;
                        }
                    }
                }
                break;
        }
    }

    /**
     * inject runs before super.onReceive, so the base handling always sees the fields filled. Both
     * branches run the same two steps.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                inject(context);
                super.onReceive(context, intent);
                break;
            default:
                inject(context);
                super.onReceive(context, intent);
                break;
        }
    }
}
