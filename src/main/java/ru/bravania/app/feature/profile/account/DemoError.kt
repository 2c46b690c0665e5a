/*
 * Singleton Error that the edit-profile screen toasts with the demo_exception text.
 */
package ru.bravania.app.feature.profile.account

object DemoError : Error()
