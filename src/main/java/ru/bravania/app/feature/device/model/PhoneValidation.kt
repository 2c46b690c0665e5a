/*
 * Result of validating a phone: either empty, or a slot paired with its Validation.
 */
package ru.bravania.app.feature.device.model

import ru.bravania.app.validation.Validation

sealed class PhoneValidation {
    object ValidationEmpty : PhoneValidation()
    data class ValidationImpl(val slot: Int, val validation: Validation) : PhoneValidation()
}
