package ru.bravania.app.feature.parkingpay.info.model

/**
 * User set car number in valid format!
 */
internal object CarNumberValidationOk : CarNumberValidation()
