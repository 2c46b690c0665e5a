/*
 * Singleton Error that the edit-profile screen toasts with the invalid_input_error text.
 */
package ru.bravania.app.feature.profile.account

object InvalidInputError : Error()
