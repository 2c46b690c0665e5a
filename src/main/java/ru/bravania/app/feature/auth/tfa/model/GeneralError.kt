package ru.bravania.app.feature.auth.tfa.model

/** Неизвестная ошибка. */
data object GeneralError : TfaConfirmError()
