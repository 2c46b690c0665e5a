/*
 * Maps errors to display text: a wrong confirm code gets the invalid_code string, and any other
 * error shows its own message.
 */
package ru.bravania.app.feature.profile.contacts

import android.content.Context
import ru.bravania.app.feature.profile.R
import ru.bravania.sdk.profile.domain.exception.ContactWrongConfirmCodeException
import ru.bravania.app.R as AR

class SmsErrorProviderImpl(private val context: Context) : SmsErrorProvider {

    /**
     * Resolved from the app module's resources (AR), not this feature's R.
     */
    override val errorFieldEmpty: String
        get() = context.getString(AR.string.field_no_name)

    override fun mapError(error: Throwable): String {
        return when {
            error is ContactWrongConfirmCodeException ->
                context.getString(R.string.invalid_code)
            // A null or blank message yields "", so the result is never null.
            error.message.isNullOrBlank() -> ""
            else -> error.message!!
        }
    }
}
