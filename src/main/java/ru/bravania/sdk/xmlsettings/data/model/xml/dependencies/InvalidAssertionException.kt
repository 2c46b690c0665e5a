/*
 * Exception signalling an invalid assertion; its four constructors pass an optional message and
 * cause on to Exception.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies

class InvalidAssertionException : Exception {
    constructor()
    constructor(detailMessage: String, throwable: Throwable) : super(detailMessage, throwable)
    constructor(detailMessage: String) : super(detailMessage)
    constructor(throwable: Throwable) : super(throwable)
}
