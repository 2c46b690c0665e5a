package ru.bravania.sdk.xmlsettings.data.validator

/**
 * General validation interface
 */
internal interface Validator<T> {

	fun validate(data: T)

	/**
	 * Fluent interface, that creates a chain of validators and holds it
	 */
	class Builder<T> {
		private val validators = ArrayList<Validator<T>>()

		fun addValidator(validator: Validator<T>): Builder<T> {
			validators.add(validator)
			return this
		}

		// The built validator shares the builder's list, so validators added later still run.
		// Validators run in insertion order and the first exception stops the chain.
		fun build() = object : Validator<T> {
			override fun validate(data: T) {
				validators.forEach { it.validate(data) }
			}
		}
	}
}
