package app.navigation3;

import viewmodel.HiltViewModelUtils;

/**
 * Stateless singleton without equals; always use INSTANCE.
 */
public final class EmptyState extends HiltViewModelUtils {
    public static final EmptyState INSTANCE = new EmptyState();
}
