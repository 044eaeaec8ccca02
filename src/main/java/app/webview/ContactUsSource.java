package app.webview;

import app.state4.UiState;

public abstract class ContactUsSource implements UiState {

    /**
     * A single shared LoadingState for the contact page, created when the class initializes.
     */
    public static final LoadingState CONTACT_US_URL = new LoadingState("https://contact-us.example/help.html");


    public abstract String getUrl();
}
