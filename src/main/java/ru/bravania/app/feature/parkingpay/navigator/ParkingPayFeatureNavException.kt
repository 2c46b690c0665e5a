/*
 * Exception type used to report parking-pay navigation requests made from unexpected screens.
 */
package ru.bravania.app.feature.parkingpay.navigator

internal class ParkingPayFeatureNavException(message: String) : Throwable(message)
