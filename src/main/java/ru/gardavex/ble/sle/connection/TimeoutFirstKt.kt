/*
 * Declares a private log tag constant scoped to this file.
 */
package ru.gardavex.ble.sle.connection

private const val TAG = "TimeoutFirst"
