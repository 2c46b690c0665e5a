/*
 * Holds file-private key names for the data, items, limit and offset response fields.
 */
package ru.bravania.lib.slnet.model.vision

private const val KEY_DATA = "data"
private const val KEY_ITEMS = "items"
private const val KEY_LIMIT = "limit"
private const val KEY_OFFSET = "offset"
