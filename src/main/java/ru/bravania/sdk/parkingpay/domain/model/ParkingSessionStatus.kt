/*
 * Lifecycle state of a parking session: either in progress or closed.
 */
package ru.bravania.sdk.parkingpay.domain.model

enum class ParkingSessionStatus { IN_PROGRESS, CLOSED }
