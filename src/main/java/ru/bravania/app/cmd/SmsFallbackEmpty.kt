/*
 * Singleton SmsFallback variant with no data, printed by its name.
 */
package ru.bravania.app.cmd

import kotlinx.parcelize.Parcelize

@Parcelize
object SmsFallbackEmpty : SmsFallback() {

    override fun toString() = "SmsFallbackEmpty"
}
