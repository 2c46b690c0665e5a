/*
 * SIM number variant holding the number as a string, with value-based equality.
 */
package ru.bravania.sdk.device.domain.model

data class SimNumberImpl(val number: String): SimNumber()
