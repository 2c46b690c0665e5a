package ru.bravania.app.feature.profile.twofactor

/**
 * Log tag for this view model.
 */
private const val TAG = "TwoFactorAuthViewModel"

private const val NULL = ""
private const val ID_GET_PHONES = 1
private const val ID_DISABLE_CODE = 2
private const val ID_ENABLE_CODE = 3
/**
 * Request ids must stay distinct so each response can be matched to its request.
 */
private const val ID_CONFIRM_CONTACT = 4

/**
 * Puts a plus sign before the number, e.g. "123" becomes "+123".
 */
private const val PHONE_PATTERN = "+%s"
