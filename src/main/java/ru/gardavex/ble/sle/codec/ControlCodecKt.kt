/*
 * Constants for a three-byte control response: command, its state and event, in that order.
 */
package ru.gardavex.ble.sle.codec

private const val TAG = "ControlCodec"

private const val RESPONSE_SIZE = 3
private const val INDEX_CMD = 0
private const val INDEX_CMD_STATE = 1
private const val INDEX_EVENT = 2
