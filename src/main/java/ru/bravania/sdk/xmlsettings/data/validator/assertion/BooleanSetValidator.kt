/*
 * Rejects any assertion whose left side links a field's "enabled" or "visible" property unless its
 * method is SET. Assertions with other properties, or without a link on the left, pass.
 */
package ru.bravania.sdk.xmlsettings.data.validator.assertion

import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion.Method
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.simple.LinkExp
import ru.bravania.sdk.xmlsettings.data.validator.ValidationException

/**
 * Boolean fields can have only SET assertions.
 *
 * Example:
 * ```
 * <set fieldID="pin">
 *     <linkValue fieldID="on_notify_gps" property="enabled"/>
 *     <notEqual value="0" property=""/>
 * </set>
 * ```
 */
class BooleanSetValidator : AssertionValidator() {

	override fun validate(data: Assertion) {
		val leftExpression = data.left
		if (leftExpression is LinkExp) {
			when (leftExpression.value.propertyName) {
				"enabled", "visible" -> {
					// A null method also fails here, since null is not SET.
					if (data.method != Method.SET) {
						throw ValidationException("${data.method}: assertion must have SET method, because left expression is boolean property")
					}
				}
			}
		}
	}
}
