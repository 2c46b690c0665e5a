/*
 * Immutable description of a block by id, region and size.
 */
package ru.gardavex.ble.sle.model

data class Block(val blockId: Int, val regionId: Int, val size: Int)
