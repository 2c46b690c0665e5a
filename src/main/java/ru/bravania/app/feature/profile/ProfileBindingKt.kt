/*
 * Data binding adapters that fill text views from a ConfirmationState and from a countdown. Two
 * adapters map each ConfirmationState variant to a title or message string resource. The third
 * renders a number of seconds as minutes and seconds. The JvmName annotation fixes the generated
 * class name that JVM callers see.
 */
@file:JvmName("ProfileBindingKt")

package ru.bravania.app.feature.profile

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import ru.bravania.app.feature.profile.confirm.model.ConfirmationState
import ru.bravania.app.feature.profile.confirm.model.ConfirmationStateError
import ru.bravania.app.feature.profile.confirm.model.ConfirmationStateNormal
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@BindingAdapter("confirmationStateTitle")
fun AppCompatTextView.setConfirmationStateTitle(
    state: ConfirmationState
) {
    // The normal title resolves through this package's R, while the error titles resolve through
    // ru.bravania.app.R.
    setText(
        when (state) {
            is ConfirmationStateNormal -> R.string.enter_code_hint_title
            is ConfirmationStateError.SessionExpired -> ru.bravania.app.R.string.session_expired_title
            is ConfirmationStateError.TooManyCodeRequests -> ru.bravania.app.R.string.too_many_code_requests_title
            is ConfirmationStateError.CodeRequestFailed -> ru.bravania.app.R.string.code_request_failed_title
            is ConfirmationStateError.ValidateRequestFailed -> ru.bravania.app.R.string.validation_request_failed_title
        }
    )
}

@BindingAdapter("confirmationStateMessage")
fun AppCompatTextView.setConfirmationStateMessage(
    state: ConfirmationState
) {
    text = when (state) {
        is ConfirmationStateNormal -> {
            // A whitespace-only or empty number falls back to the generic two-step description
            // instead of being formatted into code_sent_to.
            if (state.phoneNumber.isBlank()) {
                resources.getString(ru.bravania.app.R.string.two_step_auth_descr)
            } else {
                resources.getString(R.string.code_sent_to, state.phoneNumber)
            }
        }
        is ConfirmationStateError.SessionExpired -> resources.getString(ru.bravania.app.R.string.session_expired_message)
        is ConfirmationStateError.TooManyCodeRequests -> resources.getString(ru.bravania.app.R.string.too_many_code_requests_message)
        is ConfirmationStateError.CodeRequestFailed -> resources.getString(ru.bravania.app.R.string.code_request_failed_message)
        is ConfirmationStateError.ValidateRequestFailed -> resources.getString(ru.bravania.app.R.string.validation_request_failed_message)
    }
}

/**
 * Форматирует время в обратном отсчете из [countdown] в минутах и секундах
 */
@BindingAdapter("countdown")
fun AppCompatTextView.setCountdown(countdown: Long) {

    val duration = countdown.toDuration(DurationUnit.SECONDS)
    // toComponents splits the total into whole minutes and the remaining seconds and drops the
    // nanoseconds; 125 becomes 2 and 5, shown as "02:05", and more than 99 minutes widens the
    // field, so 6000 gives "100:00".
    duration.toComponents { minutes, seconds, _ ->
        text = String.format(COUNTDOWN_FORMAT, minutes, seconds)
    }
}

private const val COUNTDOWN_FORMAT = "%02d:%02d"
