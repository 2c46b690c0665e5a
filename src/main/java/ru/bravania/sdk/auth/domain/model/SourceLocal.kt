/*
 * Singleton local Source; its toString gives its plain name rather than the default form.
 */
package ru.bravania.sdk.auth.domain.model

object SourceLocal : Source() {
    override fun toString() = "SourceLocal"
}
