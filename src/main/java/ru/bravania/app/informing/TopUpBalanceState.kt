package ru.bravania.app.informing

/**
 * Outcome of a balance top-up: payment confirmed, or declined for any reason.
 */
enum class TopUpBalanceState {
    /** Оплата была подтвержена*/
    CONFIRMED,

    /** Пополнение баланса не прошло по какой-то причине*/
    DECLINED,
}
