/*
 * Five-int data key; structural equality lets Variables use it as a map key.
 */
package ru.gardavex.ble.sle.model

data class Variable(
    val block: Int,
    val blockSize: Int,
    val address: Int,
    val region: Int,
    val size: Int
)
