package ru.bravania.sdk.security.domain.model

/**
 * Storage is not protected.
 */
object SecurityInputUnlocked : SecurityInput() {
    /**
     * One shared instance, so toString gives a stable name in logs.
     */
    override fun toString() = "SecurityInputUnlocked"
}
