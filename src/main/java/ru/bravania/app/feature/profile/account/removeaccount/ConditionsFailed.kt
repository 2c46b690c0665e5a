/*
 * Sealed base that groups the failure outcomes of the condition check.
 */
package ru.bravania.app.feature.profile.account.removeaccount

sealed class ConditionsFailed : ConditionsResult()
