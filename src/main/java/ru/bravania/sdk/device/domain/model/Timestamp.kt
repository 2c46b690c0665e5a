/*
 * Sealed timestamp root with an empty case and a case backed by a Date.
 */
package ru.bravania.sdk.device.domain.model

sealed class Timestamp
