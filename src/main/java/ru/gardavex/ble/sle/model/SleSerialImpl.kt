/*
 * Serial-number record with optional manufacturer and model and multi-line debug text.
 */
package ru.gardavex.ble.sle.model

data class SleSerialImpl(
    val manufacturer: String?,
    val model: String?,
    val serial: String
) : SleSerial() {
    /**
     * A null model drops out of the result: null and "A1" trim down to "A1".
     */
    fun modelAndSerial(): String = ((model ?: "") + " $serial").trim()

    override fun toString(): String {
        return "SleSerialImpl(manufacturer = $manufacturer\nmodel = $model\nserial = $serial\n)"
    }
}
