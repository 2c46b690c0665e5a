package ru.bravania.app.feature.auth.validation

/** Контактные данные не приняты. */
sealed class ContactValidationFailed : ContactValidation()
