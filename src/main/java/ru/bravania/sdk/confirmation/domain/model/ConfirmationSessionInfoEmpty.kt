/*
 * Singleton for missing session info; toString returns its plain name instead of the default
 * name-plus-hash form.
 */
package ru.bravania.sdk.confirmation.domain.model

object ConfirmationSessionInfoEmpty : ConfirmationSessionInfo() {

    override fun toString(): String {
        return "ConfirmationSessionInfoEmpty"
    }
}
