/*
 * Logs each assertion it receives as a warning and never throws, so it never stops an
 * AssertionValidator chain.
 */
package ru.bravania.sdk.xmlsettings.data.validator.assertion

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion

private const val TAG = "DuplicateAssertionValidator"

class DuplicateAssertionValidator : AssertionValidator() {

	private val assertions = HashSet<Assertion>()

	override fun validate(data: Assertion) {
		SLog.w(TAG, "[validate] duplicate assertion = %s", data)
	}
}
