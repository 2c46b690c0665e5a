/*
 * Middle sealed layer grouping phone failures so one is check matches them all.
 */
package ru.bravania.app.feature.profile.contacts.validation

sealed class PhoneValidationFailed : PhoneValidation()
