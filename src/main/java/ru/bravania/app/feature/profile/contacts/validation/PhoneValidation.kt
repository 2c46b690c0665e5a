/*
 * Sealed root of phone results; failures share PhoneValidationFailed, success sits directly here.
 */
package ru.bravania.app.feature.profile.contacts.validation

sealed class PhoneValidation
