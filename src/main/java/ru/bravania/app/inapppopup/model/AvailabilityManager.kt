/*
 * Callback-based availability check that reports a Boolean, with a separate dispose hook.
 */
package ru.bravania.app.inapppopup.model

interface AvailabilityManager {

    fun check(credentials: Array<AdditionalCredentials>, result: ((Boolean) -> Unit))

    fun dispose()
}
