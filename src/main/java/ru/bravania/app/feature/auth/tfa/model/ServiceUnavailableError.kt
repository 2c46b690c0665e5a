package ru.bravania.app.feature.auth.tfa.model

/** Сервис временно недоступен. */
data object ServiceUnavailableError : TfaConfirmError()
