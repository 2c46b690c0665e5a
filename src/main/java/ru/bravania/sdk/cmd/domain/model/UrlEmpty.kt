/*
 * Singleton Url holding no address string; toString returns its name.
 */
package ru.bravania.sdk.cmd.domain.model

object UrlEmpty : Url() {
    override fun toString(): String {
        return "UrlEmpty"
    }
}
