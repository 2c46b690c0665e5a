/*
 * Phone validation state: either no result, or a Validation result tied to an integer SIM slot.
 */
package ru.bravania.app.feature.deviceinfo.model

import ru.bravania.app.validation.Validation

internal sealed class PhoneValidation {
    object ValidationEmpty : PhoneValidation()
    internal data class ValidationImpl(val slot: Int, val validation: Validation): PhoneValidation()
}
