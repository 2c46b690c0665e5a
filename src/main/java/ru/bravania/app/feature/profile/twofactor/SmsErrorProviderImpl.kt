/*
 * Turns contact-confirmation errors into text for the user. A wrong confirmation code maps to a
 * fixed resource string, and other errors fall back to their own message; the empty-field text
 * comes from the app module's resources.
 */
package ru.bravania.app.feature.profile.twofactor

import android.content.Context

import ru.bravania.app.feature.profile.R
import ru.bravania.app.R as AR
import ru.bravania.app.feature.profile.contacts.SmsErrorProvider
import ru.bravania.sdk.profile.domain.exception.ContactWrongConfirmCodeException

class SmsErrorProviderImpl(
        private val context: Context
) : SmsErrorProvider {

    /**
     * A null or blank message, for example "  ", yields an empty string instead of the raw text.
     */
    override fun mapError(error: Throwable): String = when (error) {
        is ContactWrongConfirmCodeException -> context.getString(R.string.contact_incorrect_phone)
        else -> error.message?.takeIf { it.isNotBlank() } ?: ""
    }

    override val errorFieldEmpty: String
        get() = context.getString(AR.string.field_no_name)
}
