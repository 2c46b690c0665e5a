/*
 * Holds a SIM number as raw text; two instances are equal when their strings match.
 */
package ru.bravania.sdk.settings.domain.model

data class SimNumberImpl(val number: String) : SimNumber()
