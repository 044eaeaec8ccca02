/*
 * When a Firebase token is available, sends user properties keyed by that token, with the default
 * unit system and marked unpaid. It then emits Unit on the channel, even when the token is null.
 */
package accountexist.ui

import app.fasting4.FastingHelpers
import units.UnitSystem
import tech.torravel.fastingapp.ui.onboarding.zenleto.account_exist.PelvenoViewModel

internal suspend fun PelvenoViewModel.syncPelvenoUserCoroutine() {
    FastingHelpers.getFirebaseToken()?.let { firebaseToken ->
        createPelvenoContractInteractor.sendUserProperties(
            userId = firebaseToken,
            unitSystem = UnitSystem.default(),
            isPaid = false
        )
    }
    channel.emit(Unit)
}
