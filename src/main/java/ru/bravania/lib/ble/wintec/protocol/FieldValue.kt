package ru.bravania.lib.ble.wintec.protocol

import ru.bravania.lib.ble.wintec.transport.model.Field

/** A decoded value of a [Field]. */
internal sealed class FieldValue {
    /**
     * Each subtype keeps the field its value was decoded for.
     */
    abstract val field: Field
}
