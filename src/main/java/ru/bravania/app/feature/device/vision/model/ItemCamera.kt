/*
 * Immutable camera entry with id, number, URL and a selection flag defaulting to false.
 */
package ru.bravania.app.feature.device.vision.model

data class ItemCamera(val id: Int, val num: Int, val url: String, val selected: Boolean = false)
