/*
 * Sealed root of the model types; extending it makes each subclass a java.io.Serializable.
 */
package ru.bravania.lib.ble.wintec.model

import java.io.Serializable

sealed class WintecModel : Serializable
