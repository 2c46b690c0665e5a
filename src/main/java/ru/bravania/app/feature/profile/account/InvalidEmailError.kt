package ru.bravania.app.feature.profile.account

/**
 * The server answered the removal with an e-mail that is not a valid address; the fragment shows
 * it as a toast.
 */
data class InvalidEmailError(val email: String) : Error()
