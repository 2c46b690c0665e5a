/*
 * Singleton Error without its own mapping; the edit-profile screen toasts the generic
 * error_has_occured text.
 */
package ru.bravania.app.feature.profile.account

object ForbiddenError : Error()
