package ru.bravania.app.feature.auth.validation

/** Результат проверки контактных данных для доступа. */
sealed class ContactValidation
