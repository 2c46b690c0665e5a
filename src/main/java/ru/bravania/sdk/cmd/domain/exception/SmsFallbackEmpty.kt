/*
 * Singleton marking no SMS fallback; toString returns a fixed readable name.
 */
package ru.bravania.sdk.cmd.domain.exception

object SmsFallbackEmpty : SmsFallback() {
    override fun toString() = "SmsFallbackEmpty()"
}
