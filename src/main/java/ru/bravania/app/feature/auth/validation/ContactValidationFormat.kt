package ru.bravania.app.feature.auth.validation

/** Формат номера телефона/email неверен. */
object ContactValidationFormat : ContactValidationFailed()
