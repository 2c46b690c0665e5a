/*
 * One-shot errors that AccessViewModel emits after a failed unlock.
 */
package ru.bravania.app.access

sealed class ErrorSecurity {
    object Error : ErrorSecurity()
    /**
     * sec is nullable because it is copied straight from the exception's timeout.
     */
    class TooManyAttemptsError(val sec: Int?) : ErrorSecurity()
    object UnlockFailedError : ErrorSecurity()
}
