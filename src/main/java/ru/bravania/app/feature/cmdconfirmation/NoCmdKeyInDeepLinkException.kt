/*
 * Reported when a deep link URI lacks the key query parameter.
 */
package ru.bravania.app.feature.cmdconfirmation

internal class NoCmdKeyInDeepLinkException : IllegalStateException()
