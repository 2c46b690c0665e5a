/*
 * Rejects an assertion in which the same field ID appears in more than one link value. It walks
 * the left expression and then the right one. It collects field IDs into one shared list from
 * LinkExp values and from the LinkValue operands of a ComplexExp. It throws on the first ID it has
 * already seen.
 */
package ru.bravania.sdk.xmlsettings.data.validator.assertion

import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion.Method
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.Expression
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.complex.ComplexExp
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.simple.LinkExp
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.LinkValue
import ru.bravania.sdk.xmlsettings.data.validator.ValidationException

/**
 * Duplicate values are prohibited, like this:
 * ```
 * <gt>
 *     <linkValue fieldID="magic" property=""/>
 *     <linkValue fieldID="magic" property=""/>
 * </gt>
 * ```
 */
class ValueDuplicateValidator : AssertionValidator() {

	override fun validate(data: Assertion) {
		val methodName = data.method
		val leftExpression = data.left
		val rightExpression = data.right
		// The list is shared by both sides, so a field repeated across left and right is caught as
		// well as one repeated within a single side.
		val values = ArrayList<String>()

		validateDuplicates(methodName, leftExpression, values)
		validateDuplicates(methodName, rightExpression, values)
	}

	private fun validateDuplicates(methodName: Method?, expression: Expression?, values: ArrayList<String>) {
		// Null and any other expression type add nothing to the list.
		when (expression) {
			is LinkExp -> validateDuplicates(methodName, expression.value, values)
			is ComplexExp -> {
				val left = expression.left
				val right = expression.right

				// Only operands that are LinkValue are recorded; constant values are ignored.
				if (left is LinkValue) validateDuplicates(methodName, left, values)
				if (right is LinkValue) validateDuplicates(methodName, right, values)
			}
		}
	}

	private fun validateDuplicates(methodName: Method?, linkValue: LinkValue, values: ArrayList<String>) {
		// Only the field ID is compared, so two links to the same field with different properties
		// still count as duplicates. Example: a left link to "magic" followed by a right complex
		// operand linking "magic" finds the ID already in the list and throws.
		if (values.contains(linkValue.fieldID)) {
			throw ValidationException("$methodName: assertion has duplicate values[$linkValue]")
		}
		values.add(linkValue.fieldID)
	}
}
