/*
 * Decoding exception with a message; WintecSettingsInfoCodec.decode throws it for a request
 * parameter or an unknown parameter.
 */
package ru.bravania.lib.ble.wintec.protocol.codec.exception

class WintecDecodingParamException(message: String) : WintecDecodingException(message)
