/*
 * Sealed branch of SleException that groups the failures of a single command.
 */
package ru.gardavex.ble.sle.exception

sealed class SleCmdException : SleException()
