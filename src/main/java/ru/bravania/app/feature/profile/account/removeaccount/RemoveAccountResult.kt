/*
 * Removal outcome: Success carries the email that is shown to the user, and Failure carries the
 * ProfileException that is mapped to a message.
 */
package ru.bravania.app.feature.profile.account.removeaccount

import ru.bravania.app.feature.profile.account.ProfileException

sealed class RemoveAccountResult {

    data class Success(val email: String) : RemoveAccountResult()

    data class Failure(val exception: ProfileException) : RemoveAccountResult()
}
