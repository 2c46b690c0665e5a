package ru.bravania.app.feature.parkingpay.info.model

/**
 * User set car number, but its format is incorrect.
 */
internal object CarNumberValidationFormat : CarNumberValidationFailed()
