/*
 * Holds the single change payload that DebtDiffUtil reports for any changed item.
 */
package ru.bravania.app.feature.parkingpay.debt.adapter

sealed class DebtChangePayload {

    object None : DebtChangePayload()
}
