/*
 * Lists the four named balance operators, plus UNDEFINED for any other.
 */
package ru.bravania.sdk.widget.domain.model

enum class BalanceOperator { MEGAFON, MTS, TELE2, BEELINE, UNDEFINED }
