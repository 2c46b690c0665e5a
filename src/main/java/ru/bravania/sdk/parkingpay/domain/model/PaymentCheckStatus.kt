/*
 * Five payment check states, including debt, paid, declined and deleted.
 */
package ru.bravania.sdk.parkingpay.domain.model

enum class PaymentCheckStatus { DEBT, PAID, DECLINED, IN_PROGRESS, DELETED }
