/*
 * Exception thrown by the assertion validators when an assertion breaks a rule, with the usual
 * message and cause constructors.
 */
package ru.bravania.sdk.xmlsettings.data.validator

internal class ValidationException : Exception {
	constructor() : super()
	constructor(detailMessage: String) : super(detailMessage)
	constructor(detailMessage: String, throwable: Throwable) : super(detailMessage, throwable)
	constructor(throwable: Throwable) : super(throwable)
}
