/*
 * Holds request variables and picks LONG_ADDRESS if any block exceeds 0xFF (for example 256), else
 * SHORT_ADDRESS, which an empty list also gets.
 */
package ru.gardavex.ble.sle.model

/**
 * Описание данных для запроса
 */
data class InputVariables(
    val variables: List<Variable>
) {
    /**
     * Тип адресации переданных переменных
     */
    val type: AddressType get() {
        variables.forEach {
            it.block.let { block ->
                if (block > 0xFF) {
                    return AddressType.LONG_ADDRESS
                }
            }
        }

        return AddressType.SHORT_ADDRESS
    }
}
