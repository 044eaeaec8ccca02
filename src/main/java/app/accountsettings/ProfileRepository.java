package app.accountsettings;

/**
 * Injector the fragment component implements; the account settings screen's Hilt base casts its
 * generated component to it.
 */
public interface ProfileRepository {
}
