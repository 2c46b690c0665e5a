/*
 * Sealed base of control results, so a `when` over its subclasses can be exhaustive.
 */
package ru.gardavex.ble.sle.model

sealed class SleControl
