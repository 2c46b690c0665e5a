package ru.bravania.app.feature.auth

private const val TFA_IS_UNDERWAY_KEY = "tfaIsUnderway"

private const val CODE_SENT_KEY = "codeSent"

private const val TFA_IN_PROGRESS_KEY = "inProgress"

private const val COUNTRY_CODE_SYMBOL = '+'

private const val COUNTRY_DIGIT_RUSSIA = '7'

private const val TAG = "AuthFeatureViewModel"

private const val EMPTY = ""

private const val ID_REGISTER = 1

private const val ID_GET_TFA_STATE = 2
private const val ID_REQUEST_CODE = 3

private const val ID_GET_ASYNC_TFA_METHOD_USED = 4
private const val ID_SET_ASYNC_TFA_METHOD_USED = 5
private const val ID_OBSERVE_TFA_EVENT = 6
private const val ID_ABORT_TFA = 7
private const val ID_RESTORE_SESSION = 8

// Prepends '+' to numbers that start with the Russian country digit
internal fun String.formatPhoneNumber(): String = when {
    // isNotBlank guards first() against an empty string. "79001234567" becomes "+79001234567",
    // while "+7…" stays unchanged.
    isNotBlank() && first() == COUNTRY_DIGIT_RUSSIA ->
        "$COUNTRY_CODE_SYMBOL$this"
    else -> this
}
