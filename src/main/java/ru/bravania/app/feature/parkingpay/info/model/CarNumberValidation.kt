package ru.bravania.app.feature.parkingpay.info.model

/**
 * Represents check results of car number set by user.
 *
 * TODO решить с местом хранения моделей UI!
 */
sealed class CarNumberValidation
