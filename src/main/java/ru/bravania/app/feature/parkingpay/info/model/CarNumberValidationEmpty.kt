package ru.bravania.app.feature.parkingpay.info.model

/**
 * The user did not set car number.
 */
internal object CarNumberValidationEmpty : CarNumberValidationFailed()
