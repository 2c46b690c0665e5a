/*
 * Declares one stateless singleton subtype of the sharing feature's Error class.
 */
package ru.bravania.app.feature.sharing

internal object UnknownHostError : Error()
