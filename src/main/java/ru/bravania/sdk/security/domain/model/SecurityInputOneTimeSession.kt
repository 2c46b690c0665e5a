package ru.bravania.sdk.security.domain.model

/**
 * Flag to indicate that a session should not be persisted on storage.
 */
object SecurityInputOneTimeSession : SecurityInput() {
    /**
     * Fixed name in place of the default class-and-hash text.
     */
    override fun toString() = "SecurityInputOneTimeSession"
}
