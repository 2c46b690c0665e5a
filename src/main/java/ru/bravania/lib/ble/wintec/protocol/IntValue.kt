package ru.bravania.lib.ble.wintec.protocol

import ru.bravania.lib.ble.wintec.transport.model.Field

/**
 * An implementation of [FieldValue] to be decoded as [Int].
 *
 * @property field the field associated with the value.
 * @property value the value itself.
 */
internal data class IntValue(
    override val field: Field,
    val value: Int
) : FieldValue()
