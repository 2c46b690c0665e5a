/*
 * Plain value naming a variable by id, with optional block, block size, address, region and size
 * numbers.
 */
package ru.bravania.lib.slnet.model.device

data class Variable(
    val id: String,
    val block: Int? = null,
    val blockSize: Int? = null,
    val address: Int? = null,
    val region: Int? = null,
    val size: Int? = null
)
