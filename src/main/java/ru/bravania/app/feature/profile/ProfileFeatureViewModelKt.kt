/*
 * Holds the constants and phone helper used by the profile view model: saved-state keys,
 * subscription ids and number formatting.
 */
@file:JvmName("ProfileFeatureViewModelKt")

package ru.bravania.app.feature.profile

internal const val TAG = "ProfileFeatureViewModel"

/**
 * Keys into SavedStateHandle; renaming one loses any value saved under the old name.
 */
internal const val CODE_SENT_KEY = "codeSent"
internal const val CONFIRMATION_IN_PROGRESS_KEY = "inProgress"
internal const val CONFIRMATION_IS_UNDERWAY_KEY = "confirmationIsUnderway"

/**
 * Ids passed to add and remove in the view model, one per kind of subscription.
 */
internal const val ID_OBSERVE_CONFIRMATION_EVENT = 0
internal const val ID_GET_CONFIRMATION_STATE = 1
internal const val ID_REQUEST_CODE = 2
internal const val ID_ABORT_CONFIRMATION_SESSION = 3
internal const val ID_RESTORE_SESSION = 4

internal const val COUNTRY_CODE_SYMBOL = '+'
internal const val COUNTRY_DIGIT_RUSSIA = '7'
internal const val EMPTY = ""

/**
 * Prefixes '+' when the number starts with 7. For example, 79001234567 becomes +79001234567, while
 * 89001234567 and an empty string stay unchanged. The isNotBlank check guards first(), which
 * throws on an empty string.
 */
internal fun String.formatPhoneNumber(): String =
    if (isNotBlank() && first() == COUNTRY_DIGIT_RUSSIA) {
        "$COUNTRY_CODE_SYMBOL$this"
    } else {
        this
    }
