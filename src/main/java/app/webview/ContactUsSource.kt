package app.webview

import app.state4.UiState

abstract class ContactUsSource : UiState {

    abstract val url: String

    companion object {
        /**
         * A single shared LoadingState for the contact page, created when the class initializes.
         */
        @JvmField
        val CONTACT_US_URL: LoadingState = LoadingState("https://contact-us.example/help.html")
    }
}
