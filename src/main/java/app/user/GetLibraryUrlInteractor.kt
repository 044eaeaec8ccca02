package app.user

import app.fasting.model.ProfileExitChoice
import app.recipe.UserRepository

/**
 * The web library's address: the backend's web deeplink for the "library" key, as the decompiled Load step of
 * LibraryViewModel asks the user repository for it (null when the backend gives none).
 */
class GetLibraryUrlInteractor(private val repository: UserRepository) {
    suspend operator fun invoke(): String? = repository.getWebUrlForKey(ProfileExitChoice.LIBRARY)
}
