/*
 * Wraps a single Int index so it travels as a typed identifier.
 */
package ru.bravania.app.feature.device.map

data class TrackId(val index: Int)
