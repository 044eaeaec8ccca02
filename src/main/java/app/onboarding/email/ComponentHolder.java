/*
 * Empty marker interface; the fragment bases cast their generated component to it.
 */
package app.onboarding.email;

public interface ComponentHolder {
}
