/*
 * Emits one Unit on the gate's events flow, suspending while subscribers receive it.
 */
package app.viewmodel

class EmitUnitJob(private val owner: LegalAgreementGate) {

    suspend fun run() {
        owner.events.emit(Unit)
    }

}
