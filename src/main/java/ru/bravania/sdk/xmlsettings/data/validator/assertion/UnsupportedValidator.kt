/*
 * Allows only the LT, LE, GT, GE and SET methods. SCV gets its own "not supported" message, and
 * every other method, including null, gets the generic one.
 */
package ru.bravania.sdk.xmlsettings.data.validator.assertion

import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion.Method
import ru.bravania.sdk.xmlsettings.data.validator.ValidationException

class UnsupportedValidator : AssertionValidator() {

	override fun validate(data: Assertion) {
		when (data.method) {
			Method.LT,
			Method.LE,
			Method.GT,
			Method.GE,
			Method.SET -> Unit

			Method.SCV -> throw ValidationException("${data.method}: this method is not supported")

			else -> throw ValidationException("${data.method}: unsupported method")
		}
	}
}
