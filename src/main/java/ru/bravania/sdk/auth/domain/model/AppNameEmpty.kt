/*
 * Singleton for an app name that is not set; its toString gives its plain name rather than the
 * default name-and-hash form.
 */
package ru.bravania.sdk.auth.domain.model

object AppNameEmpty : AppName() {
    override fun toString() = "AppNameEmpty"
}
