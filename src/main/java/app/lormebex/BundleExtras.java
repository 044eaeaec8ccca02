/*
 * Static helpers that read typed extras from Bundle and Intent objects by fixed keys, register
 * back callbacks, and build empty PackageManager flag sets. Each getter returns null when the key
 * is missing or the stored value is not of the requested class. Each key string must match the one
 * used when the bundle or intent was written.
 */
package app.lormebex;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.dialog.AccountDialogType;
import app.dialog.DialogArguments;
import app.dialog.DiscardPasswordDialogType;
import app.dialog.EditMode;
import app.dialog.NavigationTarget;
import app.fasting.model.OnboardingStartAction;
import app.media2.ImageSource;
import app.reminder.NotificationPromptType;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.LocalTime;

// Typed Bundle, Intent and PackageManager calls of newer API levels.
public abstract class BundleExtras {

    public static Serializable getSubType(Bundle bundle) {
        // Shares the "type" key with getType but asks for a different class, so at most one of the
        // two can return a given stored value.
        return bundle.getSerializable("type", DiscardPasswordDialogType.class);
    }

    public static Serializable getCurrentValue(Bundle bundle) {
        return bundle.getSerializable("arg_current_value", LocalDateTime.class);
    }

    public static Serializable getEatingStartTime(Bundle bundle) {
        // The key here is "arg_eating_start_start", unlike the end-time key, so writers must use
        // this exact string.
        return bundle.getSerializable("arg_eating_start_start", LocalTime.class);
    }

    // The raw class accepts any stored value.
    public static Serializable getFeelingItems(Bundle bundle) {
        return bundle.getSerializable("arg_feeling_items", (Class) Object.class);
    }

    public static Serializable getKeyAction(Bundle bundle) {
        return bundle.getSerializable("key_action", ImageSource.class);
    }

    public static Serializable getKeyType(Bundle bundle) {
        return bundle.getSerializable("key_type", DialogArguments.class);
    }

    public static Serializable getType(Bundle bundle) {
        // Returns null when the "type" value is a DiscardPasswordDialogType rather than a
        // DialogArguments.
        return bundle.getSerializable("type", DialogArguments.class);
    }

    public static Serializable getResultType(Bundle bundle) {
        return bundle.getSerializable("result_type", NavigationTarget.class);
    }

    public static Serializable getArgState(Bundle bundle) {
        return bundle.getSerializable("arg_state", EditMode.class);
    }

    public static Serializable getArgType(Bundle bundle) {
        return bundle.getSerializable("arg_type", AccountDialogType.class);
    }

    public static Serializable getSelectedDateTime(Bundle bundle) {
        return bundle.getSerializable("arg_selected_date_time", LocalDateTime.class);
    }

    public static Serializable getPromptType(Bundle bundle) {
        return bundle.getSerializable("arg_prompt_type", NotificationPromptType.class);
    }

    public static Serializable getExtraType(Bundle bundle) {
        return bundle.getSerializable("extra_type", OnboardingStartAction.class);
    }

    public static Serializable getEatingEndTime(Bundle bundle) {
        return bundle.getSerializable("arg_eating_end_time", LocalTime.class);
    }

    // The raw class accepts any stored value.
    public static Serializable getBlocks(Bundle bundle) {
        return bundle.getSerializable("arg_blocks", (Class) Object.class);
    }

    public static Object getIntentExtra(Intent intent) {
        // Reads a nested Intent stored under the standard extra-intent key.
        return intent.getParcelableExtra("android.intent.extra.INTENT", Intent.class);
    }

    public static Object getClientMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        // Registers at a fixed priority of 1000000; callbacks with a higher priority are offered
        // back events first.
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static OnBackInvokedCallback asBackCallback(Object value) {
        // Throws ClassCastException when the value is not a back callback.
        return (OnBackInvokedCallback) value;
    }

    public static PackageManager.ComponentInfoFlags noComponentInfoFlags() {
        // A zero flag set asks for no extra component details.
        return PackageManager.ComponentInfoFlags.of(0L);
    }

    public static PackageManager.PackageInfoFlags noPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static ProviderInfo resolveAppMarketProvider(PackageManager manager, PackageManager.ComponentInfoFlags flags) {
        // Looks up one fixed provider authority; the result is null when no such provider
        // resolves.
        return manager.resolveContentProvider("com.huawei.appmarket.commondata", flags);
    }
}
