/*
 * Sealed base for camera targets, letting when-expressions cover every subtype.
 */
package ru.bravania.app.feature.parkingpay.map.model

sealed class ItemCameraPosition
