package ru.bravania.sdk.profile.domain.model

/**
 * What removing the account needs: the e-mail the confirmation goes to, empty when the user has
 * none.
 */
data class RemoveAccount(
    val email: String
)
