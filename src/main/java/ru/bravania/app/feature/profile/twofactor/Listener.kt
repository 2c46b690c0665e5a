/*
 * Callback interface with a single method that receives a code as a plain string.
 */
package ru.bravania.app.feature.profile.twofactor

interface Listener {

    fun smsConfirmed(code: String)

}
