package accountexist.ui

import app.pelveno.PelvenoGoal
import tech.torravel.fastingapp.ui.onboarding.zenleto.account_exist.PelvenoViewModel

internal suspend fun PelvenoViewModel.syncPelvenoUserCoroutine() {
    // User properties are sent only when a token is obtained. The channel emits either way.
    firebasePushTokenInteractor.awaitFirebaseToken()?.let { firebaseToken ->
        createPelvenoContractInteractor.sendUserProperties(
            firebasePushToken = firebaseToken,
            userId = PelvenoGoal.getUsername(),
            errorGoal = false
        )
    }
    channel.emit(Unit)
}
