/*
 * Singleton exception case for failures matching no more specific Exception.
 */
package ru.bravania.app.feature.device.smartcomfort.exception

object UnknownException : Exception()
