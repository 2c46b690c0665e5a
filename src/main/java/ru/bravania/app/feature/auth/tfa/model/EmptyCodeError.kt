package ru.bravania.app.feature.auth.tfa.model

/** Код не указан. */
data object EmptyCodeError : TfaConfirmError()
