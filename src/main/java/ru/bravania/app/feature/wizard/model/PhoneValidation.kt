/*
 * Sealed root of phone check results, so a when over it can be exhaustive.
 */
package ru.bravania.app.feature.wizard.model

sealed interface PhoneValidation
