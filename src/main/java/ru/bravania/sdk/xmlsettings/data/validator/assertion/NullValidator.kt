/*
 * Throws ValidationException when an assertion has no method; any assertion with a method passes.
 */
package ru.bravania.sdk.xmlsettings.data.validator.assertion

import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion
import ru.bravania.sdk.xmlsettings.data.validator.ValidationException

class NullValidator : AssertionValidator() {

	override fun validate(data: Assertion) {
		if (data.method == null) {
			throw ValidationException("Assertion has NO method")
		}
	}
}
