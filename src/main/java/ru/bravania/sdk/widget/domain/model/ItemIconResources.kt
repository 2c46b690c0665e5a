package ru.bravania.sdk.widget.domain.model

/**
 * Sealed subset of ItemVehicleResources; a when over it needs no else.
 */
sealed class ItemIconResources : ItemVehicleResources()
