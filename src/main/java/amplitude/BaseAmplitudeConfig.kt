/*
 * Abstract configuration base whose only member is an apiKey string, the same fixed value for
 * every instance and subclass.
 */
package amplitude

import identity.IdentityStorageProvider

abstract class BaseAmplitudeConfig(
    instanceName: String,
    storageProvider: StorageProvider,
    loggerProvider: LoggerProvider,
    serverZone: ServerZone,
    identifyInterceptStorageProvider: StorageProvider,
    identityStorageProvider: IdentityStorageProvider
) {
    val apiKey = "YOUR_AMPLITUDE_API_KEY"
}
