/*
 * Kinds of error derived by SimInfo; EMPTY is used when neither check fails.
 */
package ru.bravania.app.feature.device.sim.model

enum class SimError { NO_PHONE_NUMBER, NO_PAYMENT_URL, EMPTY }
