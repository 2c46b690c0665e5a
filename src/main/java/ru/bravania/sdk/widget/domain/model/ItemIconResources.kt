package ru.bravania.sdk.widget.domain.model

/**
 * Sealed, apart from ItemVehicleResources; a when over it needs no else.
 */
sealed class ItemIconResources
