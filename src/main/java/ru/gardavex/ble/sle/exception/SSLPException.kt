/*
 * Sealed root of the SSLP failures, so a when expression over them can be exhaustive.
 */
package ru.gardavex.ble.sle.exception

sealed class SSLPException : Exception()
