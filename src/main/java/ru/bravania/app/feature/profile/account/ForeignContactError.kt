/*
 * Error carrying optional text; the edit-profile screen shows the generic error_has_occured toast
 * instead of it.
 */
package ru.bravania.app.feature.profile.account

data class ForeignContactError(val message: String?) : Error()
