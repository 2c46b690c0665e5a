/*
 * Root of SIM number values, either the SimNumberEmpty singleton or a SimNumberImpl with the
 * number text.
 */
package ru.bravania.sdk.device.domain.model

sealed class SimNumber
