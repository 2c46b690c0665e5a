package ru.bravania.app.feature.auth.validation

/** Не заполнены контактные данные. */
object ContactValidationEmpty : ContactValidationFailed()
