/*
 * Empty marker type that ComposeDialogBase casts its component to.
 */
package app.dialog;

public interface DialogComponent {
}
