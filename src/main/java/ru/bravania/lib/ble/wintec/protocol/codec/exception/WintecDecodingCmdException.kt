/*
 * Decoding exception that carries only a message text, with no wrapped cause.
 */
package ru.bravania.lib.ble.wintec.protocol.codec.exception

class WintecDecodingCmdException(message: String) : WintecDecodingException(message)
