/*
 * Six event categories; every Event carries exactly one, non-null, in its group field.
 */
package ru.bravania.sdk.history.domain.model

enum class EventGroup { COMMON, SENSOR, ALARM, ARMING, CAR_SUBSYSTEMS, PARKING_PAY }
