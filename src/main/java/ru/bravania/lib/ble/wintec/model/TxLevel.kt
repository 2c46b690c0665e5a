/*
 * Sealed interface implemented by TxLevelV1 and TxLevelV2, so either enum can stand as a TxLevel.
 */
package ru.bravania.lib.ble.wintec.model

sealed interface TxLevel
