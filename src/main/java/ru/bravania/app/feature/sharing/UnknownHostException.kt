/*
 * Singleton subtype of the feature's Exception class; the access view model reports network
 * failures with it.
 */
package ru.bravania.app.feature.sharing

internal object UnknownHostException : Exception()
