/*
 * Exposes debug toggles as enum constants that are also (Any?) -> Unit functions. A caller passes
 * the new control value, and each constant casts it to the type it expects before using it.
 */
package app.debugmenu3

import debugsettings.debugOverrides
import app.network2.MockNetworkErrorInterceptor

internal enum class ConsentToggleHandler : (Any?) -> Unit {
    ToggleAgreementAccepted {
        override fun invoke(p1: Any?) {
            p1 as String
        }
    },

    ToggleSimLocaleLogged {
        override fun invoke(p1: Any?) {
            p1 as String
        }
    },

    ToggleSystemFlag {
        override fun invoke(p1: Any?) {
            MockNetworkErrorInterceptor.simulateNetworkErrors = p1 as Boolean
        }
    },

    ToggleStorageFlag {
        override fun invoke(p1: Any?) {
            MockNetworkErrorInterceptor.simulateRandomErrors = p1 as Boolean
        }
    },

    ToggleEnableForAll {
        override fun invoke(p1: Any?) {
            // Replaces the whole overrides object with a copy that differs only in enabled.
            debugOverrides = debugOverrides.copy(enabled = p1 as Boolean)
        }
    };
}
