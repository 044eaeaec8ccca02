package app.boot

import tech.torravel.fastingapp.receivers.BootReceiver

class BootAuthorizationCheck(val bootReceiver: BootReceiver) {
    /**
     * Suspends, so call from a coroutine; returns isUserAuthorized's result untyped.
     */
    suspend operator fun invoke(): Any? {
        val receiver = bootReceiver.bootHandler;
        return receiver.isUserAuthorized();
    }
}
