/*
 * Defines the app's error hierarchy and mapError, which turns a Throwable into one of its
 * singletons. Branches are tried top to bottom and the first matching SDK type wins, so if one
 * listed type extends another, their order decides the result. Anything unmatched falls to
 * NetworkError. For example, a ParkomaticaHasDebtException gives HasDebtError, while a
 * java.io.IOException gives NetworkError.
 */
package ru.bravania.app.feature.parkingpay.exception

import ru.bravania.sdk.parkingpay.domain.exception.ParkomaticaEarlyFinishUnavailableException
import ru.bravania.sdk.parkingpay.domain.exception.ParkomaticaGeneralException
import ru.bravania.sdk.parkingpay.domain.exception.ParkomaticaHasDebtException
import ru.bravania.sdk.parkingpay.domain.exception.ParkomaticaIncorrectPageCountException
import ru.bravania.sdk.parkingpay.domain.exception.ParkomaticaProlongUnavailableException
import ru.bravania.sdk.parkingpay.domain.exception.ParkomaticaSessionStartedException
import ru.bravania.sdk.parkingpay.domain.exception.ParkomaticaValidationException

sealed class ParkingPayError

fun Throwable.mapError(): ParkingPayError = when (this) {
    is ParkomaticaGeneralException -> UnknownParkomaticaError
    is ParkomaticaValidationException -> ValidationError
    is ParkomaticaIncorrectPageCountException -> IncorrectPageCountError
    is ParkomaticaSessionStartedException -> SessionStartedError
    is ParkomaticaHasDebtException -> HasDebtError
    is ParkomaticaEarlyFinishUnavailableException -> EarlyFinishUnavailableError
    is ParkomaticaProlongUnavailableException -> ProlongUnavailableError
    else -> NetworkError
}
