/*
 * Wraps a Variables map, derives the addressing type from its keys and rebuilds those keys as an
 * InputVariables request.
 */
package ru.gardavex.ble.sle.model

/**
 * Описание данных
 */
data class OutputVariables(
    val variables: Variables
) {
    /**
     * Тип адресации переменных
     */
    val type: AddressType get() {
        // Only the map keys matter: any block over 0xFF, such as 256, gives LONG_ADDRESS, and an
        // empty map gives SHORT_ADDRESS.
        variables.getMap().keys.forEach {
            it.block.let { block ->
                if (block > 0xFF) {
                    return AddressType.LONG_ADDRESS
                }
            }
        }

        return AddressType.SHORT_ADDRESS
    }

    fun asInputVariables() = InputVariables(
        variables.getMap().keys.map {
            Variable(
                block = it.block,
                blockSize = it.blockSize,
                address = it.address,
                region = it.region,
                size = it.size
            )
        }
    )
}
