/*
 * Defines the validator type for Assertion objects and a builder that combines several of them
 * into one. The combined Impl logs the assertion at verbose level, then runs the added validators
 * in the order they were added. The first validator that throws stops the chain, and its exception
 * reaches the caller.
 */
package ru.bravania.sdk.xmlsettings.data.validator.assertion

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Assertion
import ru.bravania.sdk.xmlsettings.data.validator.Validator

private const val TAG = "AssertionValidator"

/**
 * Base class for Assertion validation problems
 */
abstract class AssertionValidator : Validator<Assertion> {

	abstract override fun validate(data: Assertion)

	class Builder {
		private val validators = ArrayList<AssertionValidator>()

		fun addValidator(validator: AssertionValidator): Builder {
			validators.add(validator)
			return this
		}

		fun build(): AssertionValidator {
			// Impl receives the builder's own list rather than a copy, so validators added after
			// build() also run.
			return Impl(validators)
		}
	}

	private class Impl(private val validators: ArrayList<AssertionValidator>) :
		AssertionValidator() {
		override fun validate(data: Assertion) {
			SLog.v(TAG, "[validate] data = %s", data)
			validators.forEach { it.validate(data) }
		}
	}
}
