package ru.bravania.app.feature.parkingpay.info.model

/**
 * Car number validation failed.
 */
internal sealed class CarNumberValidationFailed : CarNumberValidation()
