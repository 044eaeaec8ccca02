/*
 * Empty marker type that WarningDialogBase casts its component to.
 */
package app.dialog;

public interface WarningDialogComponent {
}
