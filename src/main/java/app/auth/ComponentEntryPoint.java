/*
 * Empty marker type that HiltBottomSheetFragment casts its generated component to.
 */
package app.auth;

public interface ComponentEntryPoint {
}
