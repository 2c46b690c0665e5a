/*
 * Encoding-side counterpart of WintecDecodingException, built from a message only.
 */
package ru.bravania.lib.ble.wintec.protocol.codec.exception

class WintecEncodingException(message: String) : WintecCodecException(message)
