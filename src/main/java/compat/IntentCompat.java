/*
 * Thin static pass-throughs to Intent's class-typed extra getters, which exist only from API 33,
 * so callers must run on API 33 or later.
 */
package compat;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class IntentCompat {
    public static <T> T[] getParcelableArray(@NonNull Intent intent, String name, @NonNull Class<T> clazz) {
        return intent.getParcelableArrayExtra(name, clazz);
    }

    public static <T> ArrayList<T> getParcelableArrayList(@NonNull Intent intent, String name, @NonNull Class<? extends T> clazz) {
        return intent.getParcelableArrayListExtra(name, clazz);
    }

    /**
     * Returns what the matching Intent getter returns for name, with clazz passed through
     * unchanged.
     */
    public static <T> T getParcelable(@NonNull Intent intent, String name, @NonNull Class<T> clazz) {
        return intent.getParcelableExtra(name, clazz);
    }

    public static <T extends Serializable> T getSerializable(@NonNull Intent intent, String name, @NonNull Class<T> clazz) {
        return intent.getSerializableExtra(name, clazz);
    }
}
