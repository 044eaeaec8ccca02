/*
 * Answers two Conscrypt questions: whether the installed version is new enough, and whether a
 * feature flag turns it on.
 */
package app.tls;

import org.conscrypt.Conscrypt;

public abstract class ConscryptSupport {

    // True when the installed Conscrypt version is at least 2.1.0.
    public static boolean isConscrypt21OrLater() {
        Conscrypt.Version version = Conscrypt.version();
        boolean major = version.major() == 2;
        boolean majorValueGeq3 = version.major() > 2;
        boolean minor = version.minor() == 1;
        boolean minorValueGeq = version.minor() > 1;
        boolean patchValueGeq0 = version.patch() >= 0;
        // For example, 2.0.9 gives false because the minor version is 0, while 2.1.0 and 3.0.0
        // both give true.
        return majorValueGeq3 || major && (minorValueGeq || (minor && patchValueGeq0));
    }

    public static boolean isEnabled() {
        // Reads FeatureFlags.conscryptEnabled on each call, so a later change to the flag is seen.
        return FeatureFlags.conscryptEnabled;
    }
}
