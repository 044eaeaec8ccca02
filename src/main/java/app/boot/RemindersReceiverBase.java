/*
 * Injects a RemindersStatusReceiver's notification scheduler, and a reminders-enabled property
 * built from the app preferences, once per instance when the first broadcast arrives.
 */
package app.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import app.di2.AppComponent2;
import app.notification.NotificationScheduler;
import app.prefs2.CaloriesPreferences;
import app.reminders.PelvenoRemindersEnabledProperty;

import tech.torravel.fastingapp.receivers.RemindersStatusReceiver;

public abstract class RemindersReceiverBase extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Uses double-checked locking on the volatile flag. The flag is set last, so a lookup that
        // throws is retried on the next broadcast; injection is the only work this onReceive does.
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    RemindersStatusReceiverInjector injector =
                            (RemindersStatusReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context);
                    var receiver = (RemindersStatusReceiver) this;
                    AppComponent2 appComponent = (AppComponent2) injector;
                    receiver.notificationScheduler =
                            (NotificationScheduler) appComponent.notificationSchedulerProvider.get();
                    // The preferences provider is read once here, and the property wraps that one
                    // returned instance.
                    receiver.dependencies = new PelvenoRemindersEnabledProperty((CaloriesPreferences) appComponent.getAppPreferences().get());
                    injected = true;
                }
            }
        }
    }
}
