/*
 * Root of the closed set of email check outcomes, success or failure.
 */
package ru.bravania.app.feature.sharing.users.validation

sealed class EmailValidation
