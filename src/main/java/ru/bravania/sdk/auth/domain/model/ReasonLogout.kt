/*
 * Singleton reason for a logout; its toString gives its plain name.
 */
package ru.bravania.sdk.auth.domain.model

object ReasonLogout : Reason() {
    override fun toString() = "ReasonLogout"
}
