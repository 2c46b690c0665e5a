/*
 * Mutable holder of two optional strings, both null until a caller assigns them.
 */
package ru.bravania.widgetsync.data

data class ResourceUri (

	var vehicleUri: String? = null,
	var iconUri: String? = null

)
