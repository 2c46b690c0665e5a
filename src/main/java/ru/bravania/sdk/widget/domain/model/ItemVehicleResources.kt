/*
 * Sealed base for the vehicle resource variants, so a when over it can list every subclass.
 */
package ru.bravania.sdk.widget.domain.model

sealed class ItemVehicleResources
