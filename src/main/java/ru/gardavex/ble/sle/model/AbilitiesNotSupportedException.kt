/*
 * Exception type with no message or cause, for unsupported abilities.
 */
package ru.gardavex.ble.sle.model

class AbilitiesNotSupportedException : Exception()
