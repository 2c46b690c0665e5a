/*
 * Decoding exception created without a message or cause, so only its type identifies the failure.
 */
package ru.bravania.lib.ble.wintec.protocol.codec.exception

class WintecDecodingChecksumException : WintecDecodingException()
