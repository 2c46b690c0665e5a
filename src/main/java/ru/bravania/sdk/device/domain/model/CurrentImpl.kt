/*
 * Wraps a single integer value as a concrete Current subtype.
 */
package ru.bravania.sdk.device.domain.model

data class CurrentImpl(val value: Int) : Current()
