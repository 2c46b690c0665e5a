package ru.bravania.app.feature.auth.tfa.model

/** Неправильный код. */
data class InvalidCodeError(val attemptsLeft: Int) : TfaConfirmError()
