/*
 * Session outcomes that session events report lowercased under the state key.
 */
package ru.bravania.app.feature.parkingpay.statistics

enum class ParkingPaySessionState {
    CONFIRM,
    DECLINED,
    ERROR
}
