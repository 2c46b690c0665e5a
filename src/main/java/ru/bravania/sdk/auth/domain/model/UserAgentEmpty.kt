/*
 * Singleton for a user agent that is not set; its toString gives its plain name.
 */
package ru.bravania.sdk.auth.domain.model

object UserAgentEmpty : UserAgent() {
    override fun toString() = "UserAgentEmpty"
}
