/*
 * Mutable holder for two optional URI strings, both null unless set.
 */
package ru.bravania.widgetsync.domain.model

data class ResourceUri(
    var vehicleUri: String? = null,
    var iconUri: String? = null
)
