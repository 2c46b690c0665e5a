/*
 * Lists four error kinds: empty code, wrong SMS, expired SMS, general.
 */
package ru.bravania.app.feature.auth.login

enum class ConfirmError {
    EMPTY_CODE,
    WRONG_SMS,
    EXPIRED_SMS,
    GENERAL_ERROR
}
