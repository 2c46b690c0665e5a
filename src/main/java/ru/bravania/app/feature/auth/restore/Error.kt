/*
 * Restore-confirm failures that the fragment turns into alert dialog messages.
 */
package ru.bravania.app.feature.auth.restore

enum class Error {
    WRONG_CONFIRM_CODE, UNEXPECTED
}
