/*
 * Session actions that the statistics events send lowercased under the action key.
 */
package ru.bravania.app.feature.parkingpay.statistics

enum class ParkingPaySessionAction {
    START,
    EXTENSION
}
