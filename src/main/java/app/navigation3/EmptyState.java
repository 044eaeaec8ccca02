/*
 * A WebPageState with no fields, shared through the single INSTANCE.
 */
package app.navigation3;

import tech.torravel.fastingapp.ui.library.LibraryViewModel;

public final class EmptyState extends LibraryViewModel.WebPageState {
    public static final EmptyState INSTANCE = new EmptyState();
}
