package ru.bravania.app.feature.auth.tfa.model

/** Истекло время. */
data object SessionExpiredError : TfaConfirmError()
