/*
 * Checks LT, LE, GT and GE assertions so that they compare at most two fields and never put a
 * complex expression on both sides. Other methods pass unchecked.
 */
package ru.bravania.sdk.xmlsettings.data.validator.assertion

import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion.Method
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.complex.ComplexExp
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.simple.LinkExp
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.expression.value.LinkValue
import ru.bravania.sdk.xmlsettings.data.validator.ValidationException

/**
 * Two-way GT, LT, etc. assertions should have only one complex expression and only one link value
 */
class BidirectionalValidator : AssertionValidator() {

	override fun validate(data: Assertion) {
		when (data.method) {
			Method.LT,
			Method.LE,
			Method.GT,
			Method.GE -> validateBidirectional(data)

			else -> Unit
		}
	}

	private fun validateBidirectional(assertion: Assertion) {
		// If either side is missing, the check ends without an error.
		val left = assertion.left ?: return
		val right = assertion.right ?: return

		// Two complex sides are rejected outright, whatever their operands.
		if (ComplexExp.isInstance(left) && ComplexExp.isInstance(right)) {
			throw ValidationException("${assertion.method}: Left and Right expressions are complex[$assertion]")
		}
		// Example: a link on the left plus a complex right side whose two operands are both
		// LinkValue makes three fields, so it throws. If one operand is a constant value, it
		// passes.
		if (left is LinkExp && ComplexExp.isInstance(right)) {
			val rightComplex = right as? ComplexExp
			if (rightComplex?.left is LinkValue && rightComplex.right is LinkValue) {
				throw ValidationException("${assertion.method}: Assertion contains more than 2 fields[$assertion]")
			}
		}
		// Mirror of the previous case, with the complex expression on the left and the link on the
		// right.
		if (ComplexExp.isInstance(left) && right is LinkExp) {
			val leftComplex = left as? ComplexExp
			if (leftComplex?.left is LinkValue && leftComplex.right is LinkValue) {
				throw ValidationException("${assertion.method}: Assertion contains more than 2 fields[$assertion]")
			}
		}
	}
}
