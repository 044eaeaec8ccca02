package amplitude

import identity.IdentifyEventSender

class SendIdentifyCoroutine(
    val amplitude: AmplitudeClient,
    val value: String,
){
    suspend operator fun invoke() {
        // The identity is only updated once the client has been built
        amplitude.built.await().takeIf { it }?.apply {
            with(amplitude.identityContainer().identityManager){
                IdentifyEventSender(currentIdentity(), this).also {
                    // The value must be set before send is called.
                    it.value = this@SendIdentifyCoroutine.value
                }.send()
            }
        }
    }
}
