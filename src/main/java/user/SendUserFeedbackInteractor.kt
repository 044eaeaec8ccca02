package user

import app.recipe.UserRepository

/**
 * Sends the rate-us feedback text through the user repository's API (see app.rateus.submitFeedback).
 */
class SendUserFeedbackInteractor(val userRepository: UserRepository)
