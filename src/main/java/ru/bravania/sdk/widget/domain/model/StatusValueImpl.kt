/*
 * Status value holding one float reading; equality compares that float.
 */
package ru.bravania.sdk.widget.domain.model

data class StatusValueImpl(
    val value: Float,
) : StatusValue()
