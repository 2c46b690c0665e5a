/*
 * Singleton reason used when no specific cause is given; its toString gives its plain name.
 */
package ru.bravania.sdk.auth.domain.model

object ReasonEmpty : Reason() {
    override fun toString() = "ReasonEmpty"
}
