/*
 * Sealed base for electric status: an empty marker or a full snapshot.
 */
package ru.bravania.sdk.device.domain.model

sealed class ElectricStatus
