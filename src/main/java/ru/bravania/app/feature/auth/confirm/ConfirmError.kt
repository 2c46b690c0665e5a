/*
 * Lists the code-confirmation failures that the fragment turns into input error text.
 */
package ru.bravania.app.feature.auth.confirm

enum class ConfirmError {
    EMPTY_CODE,
    WRONG_SMS,
    EXPIRED_SMS,
    GENERAL_ERROR
}
