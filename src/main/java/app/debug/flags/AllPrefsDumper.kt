package app.debug.flags

import storage.KeyValueStorage

/** Publishes all stored values into [FeatureFlagBase.state]; the Boolean argument is ignored. */
val AllPrefsDumper: (Boolean) -> Unit = {
    FeatureFlagBase.state.value = KeyValueStorage.getInstance().all
}
