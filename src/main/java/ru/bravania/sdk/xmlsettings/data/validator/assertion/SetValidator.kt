package ru.bravania.sdk.xmlsettings.data.validator.assertion

import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion.Method
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.simple.LinkExp
import ru.bravania.sdk.xmlsettings.data.validator.ValidationException

/**
 * SET assertions should have only one simple link expression.
 *
 * Example:
 * ```
 * <set fieldID="privacy_to_notie">
 *     <linkValue fieldID="allow_notie" property="enabled"/>
 *     <equal value="1" property=""/>
 * </set>
 * <set fieldID="pin">
 *     <linkValue fieldID="on_notify_gps" property="enabled"/>
 *     <notEqual value="0" property=""/>
 * </set>
 * <set fieldID="pin">
 *     <linkValue fieldID="on_notify_gps" property="enabled"/>
 *     <equal>
 *         <linkValue fieldID="some_other_field" property=""/>
 *         <equal value="0" property=""/>
 *     </equal>
 * </set>
 * ```
 */
class SetValidator : AssertionValidator() {

	override fun validate(data: Assertion) {
		when (data.method) {
			Method.SET -> validateSet(data)

			else -> Unit
		}
	}

	/**
	 * Only the left expression is checked; the right side may be a simple value or a complex
	 * expression, as the examples show.
	 */
	private fun validateSet(assertion: Assertion) {
		if (assertion.left !is LinkExp) {
			// Reached only when the left expression is not a LinkExp. A null left expression fails
			// at !! with NullPointerException instead.
			throw ValidationException("SET: Left expression can hold only link value. Value: ${assertion.left!!.left.javaClass.simpleName}")
		}
	}
}
