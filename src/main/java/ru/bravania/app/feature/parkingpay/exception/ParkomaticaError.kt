/*
 * Groups the SDK-derived error singletons beneath ParkingPayError, apart from NetworkError.
 */
package ru.bravania.app.feature.parkingpay.exception

sealed class ParkomaticaError : ParkingPayError()
