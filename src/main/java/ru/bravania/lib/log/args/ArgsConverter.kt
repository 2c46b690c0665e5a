/*
 * Turns a vararg list into an array of the same length and order, with byte arrays and object
 * arrays rendered as readable strings.
 */
package ru.bravania.lib.log.args

private const val SPACE = " "

object ArgsConverter {

    fun convert(vararg args: Any?): Array<*> {
        val result = args
            .asSequence()
            .map {
                when (it) {
                    is ByteArray -> {
                        it.toHex()
                    }
                    is Array<*> -> {
                        it.joinToString()
                    }
                    else -> {
                        it
                    }
                }
            }
            .toList()

        return result.toTypedArray()
    }

    /**
     * Each byte prints as two uppercase hex digits, so bytes 1 and -1 give "01 FF".
     */
    private fun ByteArray.toHex(): String = joinToString(SPACE) { String.format("%02X", (it)) }

    private fun Array<*>.joinToString(): String = joinToString(SPACE) { it.toString() }

}
