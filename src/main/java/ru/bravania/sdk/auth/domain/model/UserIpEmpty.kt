/*
 * Singleton for a user IP that is not set; its toString gives its plain name.
 */
package ru.bravania.sdk.auth.domain.model

object UserIpEmpty : UserIp() {
    override fun toString() = "UserIpEmpty"
}
