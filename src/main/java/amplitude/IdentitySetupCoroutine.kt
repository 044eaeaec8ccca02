/*
 * Prepares the amplitude client for identity tracking tied to the identify client. It assigns both
 * storages, builds an IdentityConfiguration from amplitude's Configuration, and chooses file or
 * in-memory identity storage. It then hands the same configuration to identify. Each cast throws
 * if the runtime type differs.
 */
package amplitude

import com.amplitude.android.Configuration
import identity.FileIdentityStorage
import identity.IdentityConfiguration
import la.e_2
import analytics4.AmplitudeProvider
import memory.InMemoryIdentityStorage
import providers.IdentityStorageProviderImpl
import storage.Storages

class IdentitySetupCoroutine(
    val amplitude: AmplitudeClient,
    val identify: AmplitudeClient,
) {
    suspend operator fun invoke(): Boolean {
        // Both storages come from storageFor(identify), so they are keyed by the identify client
        // rather than by amplitude itself.
        amplitude.storage = ((amplitude.configuration as Configuration).g as Storages).storageFor(identify)
        amplitude.identifyInterceptStorage = ((amplitude.configuration as Configuration).A as Storages).storageFor(identify)
        val androidAmplitude = amplitude as e_2
        val identityConfig = (androidAmplitude.configuration as Configuration).let {
            IdentityConfiguration(
                it.e,
                it.apiKey,
                it.B,
                it.a(),
                "identity",
                (it.h as AmplitudeProvider).create(androidAmplitude),
            )
        }

        // The provider's kind decides which identity storage is created
        amplitude.identityStorage = when (((amplitude.configuration as Configuration).B as IdentityStorageProviderImpl).kind == 0) {
            // Kind 0 gives file-backed storage built from identityConfig; any other kind keeps
            // identity only in memory.
            true -> FileIdentityStorage(identityConfig)
            false -> InMemoryIdentityStorage()
        }

        (identify as e_2).i(identityConfig)

        // Reached only if no cast or call above threw, so the result is true whenever it returns.
        return true
    }
}
