/*
 * Maps errors to display text: wrong-email and already-taken exceptions get fixed resource
 * strings, and any other error shows its own message.
 */
package ru.bravania.app.feature.profile.contacts

import android.content.Context
import ru.bravania.app.feature.profile.R
import ru.bravania.sdk.profile.domain.exception.ContactAlreadyTakenException
import ru.bravania.sdk.profile.domain.exception.ContactWrongEmailException
import ru.bravania.app.R as AR

class AddEmailErrorProviderImpl(private val context: Context) : AddEmailErrorProvider {

    /**
     * Resolved from the app module's resources (AR) on each read, not from this feature's R.
     */
    override val errorFieldEmpty: String
        get() = context.getString(AR.string.field_no_name)

    override fun mapError(error: Throwable): String {
        return when {
            error is ContactWrongEmailException ->
                context.getString(R.string.contact_incorrect_email)
            // The shared already-taken exception gets the email-specific text here.
            error is ContactAlreadyTakenException ->
                context.getString(R.string.email_already_taken)
            // A null or blank message gives "", so a bare RuntimeException() yields an empty
            // string, never null.
            error.message.isNullOrBlank() -> ""
            else -> error.message!!
        }
    }
}
