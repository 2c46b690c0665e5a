/*
 * OBD summary carrying mileage, fuel and error-count readings as one value.
 */
package ru.bravania.sdk.obd.domain.model

data class ObdInfoDefined(
        val mileage: Mileage,
        val fuel: Fuel,
        val errorsCount: ErrorsCount
) : ObdInfo()
