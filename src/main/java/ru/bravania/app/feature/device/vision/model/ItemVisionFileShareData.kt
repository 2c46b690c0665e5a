/*
 * Immutable record pairing a type string with a file's name and URI string.
 */
package ru.bravania.app.feature.device.vision.model

data class ItemVisionFileShareData(val type: String, val filename: String, val fileUri: String)
