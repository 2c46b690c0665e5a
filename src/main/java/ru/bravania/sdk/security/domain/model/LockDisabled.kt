package ru.bravania.sdk.security.domain.model

/** No app lock security */
object LockDisabled : Lock() {
    /**
     * Fixed text replaces the default class-and-hash output.
     */
    override fun toString(): String {
        return "LockDisabled"
    }
}
