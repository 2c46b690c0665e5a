/*
 * Object case under PhoneValidationFailed; it holds no data beyond its type.
 */
package ru.bravania.app.feature.profile.contacts.validation

object PhoneValidationFormat : PhoneValidationFailed()
