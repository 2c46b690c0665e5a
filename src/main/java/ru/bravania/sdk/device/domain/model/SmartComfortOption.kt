/*
 * Sealed base for smart comfort options; each subclass must supply a non-null id and a nullable
 * groupId.
 */
package ru.bravania.sdk.device.domain.model

sealed class SmartComfortOption {

    abstract val groupId: String?

    abstract val id: String

}
