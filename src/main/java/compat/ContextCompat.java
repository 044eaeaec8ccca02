/*
 * Static helpers: a permission check with a special case for the notification permission below API
 * 33, and a cached loader for color state lists. The cache in p_2.b maps a resources-and-theme key
 * to a SparseArray of entries by resource id, under the p_2.c lock. A hit is used only if it
 * matches the current configuration and theme. A miss inflates from XML or falls back to j_2.b.
 */
package compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

import app.activity.i0_2;
import app.activity.p0_2;

import app.dispatch5.c_2;
import app.dispatch5.j_2;
import app.dispatch5.k_2;
import app.dispatch5.l_2;
import app.dispatch5.p_2;

public abstract class ContextCompat {
    public static final Object lock = new Object();

    public static int checkSelfPermission(Context context, String permission) {
        if (permission != null) {
            // Below API 33 the notification permission is answered by i0_2.a rather than by
            // checkPermission, mapped to 0 for granted or -1 for denied, the PackageManager
            // values.
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                return i0_2.a(new p0_2(context).b) ? 0 : -1;
            } else {
                // Checks against this process's own pid and uid.
                return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
            }
        } else {
            throw new NullPointerException("permission must be non-null");
        }
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        l_2 key = new l_2(resources, theme);
        Object obj = p_2.c;
        ColorStateList inflated;
        ColorStateList result;
        lookup: {
            // Reads and evictions hold p_2.c, the same lock taken for the insert below.
            synchronized (obj) {
                SparseArray sparseArray = (SparseArray) p_2.b.get(key);
                inflated = null;
                if (sparseArray != null && sparseArray.size() > 0) {
                    k_2 entry = (k_2) sparseArray.get(id);
                    if (entry != null) {
                        // A cached entry is only valid for the same configuration and theme.
                        if (entry.b.equals(resources.getConfiguration())
                                && ((theme == null && entry.c == 0) || (theme != null && entry.c == theme.hashCode()))) {
                            result = entry.a;
                            break lookup;
                        }
                        // A stale entry is removed so that the miss path below can append a fresh
                        // one for this id.
                        sparseArray.remove(id);
                    }
                }
                result = null;
            }
        }
        if (result == null) {
            ThreadLocal threadLocal = p_2.a;
            // One TypedValue is kept per thread and reused across calls.
            TypedValue typedValue = (TypedValue) threadLocal.get();
            if (typedValue == null) {
                typedValue = new TypedValue();
                threadLocal.set(typedValue);
            }
            // Passing true resolves references, so a resource that points at a color reports the
            // final value's type.
            resources.getValue(id, typedValue, true);
            int type = typedValue.type;
            // Plain color values are not XML and are left to the framework.
            if (type < 28 || type > 31) {
                XmlResourceParser xml = resources.getXml(id);
                try {
                    inflated = c_2.a(resources, xml, theme);
                } catch (Exception e) {
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                }
            }
            if (inflated != null) {
                synchronized (p_2.c) {
                    WeakHashMap weakHashMap = p_2.b;
                    SparseArray sparseArray2 = (SparseArray) weakHashMap.get(key);
                    if (sparseArray2 == null) {
                        sparseArray2 = new SparseArray();
                        weakHashMap.put(key, sparseArray2);
                    }
                    // Stores the entry with the configuration and theme that later lookups check
                    // before reuse.
                    sparseArray2.append(id, new k_2(inflated, key.a.getConfiguration(), theme));
                    result = inflated;
                }
            } else {
                result = j_2.b(resources, id, theme);
            }
        }
        return result;
    }
}
