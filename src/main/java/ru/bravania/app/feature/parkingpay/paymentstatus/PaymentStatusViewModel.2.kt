package ru.bravania.app.feature.parkingpay.paymentstatus

/**
 * File-private, so only code in this file can use this id.
 */
private const val ID_USER_INFO = 1
