/*
 * Singleton for an app description that is not set; its toString gives its plain name rather than
 * the default name-and-hash form.
 */
package ru.bravania.sdk.auth.domain.model

object AppDescriptionEmpty : AppDescription() {
    override fun toString() = "AppDescriptionEmpty"
}
