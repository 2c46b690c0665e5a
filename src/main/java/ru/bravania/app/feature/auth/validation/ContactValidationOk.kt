package ru.bravania.app.feature.auth.validation

/** Контактные данные успешно приняты. */
object ContactValidationOk : ContactValidation()
