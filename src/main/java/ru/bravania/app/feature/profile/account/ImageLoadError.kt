/*
 * Singleton Error that the edit-profile screen toasts with the load_error text.
 */
package ru.bravania.app.feature.profile.account

object ImageLoadError : Error()
