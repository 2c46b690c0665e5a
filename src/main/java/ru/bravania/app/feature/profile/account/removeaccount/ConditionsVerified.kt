/*
 * Singleton success outcome, a sibling of the ConditionsFailed branch.
 */
package ru.bravania.app.feature.profile.account.removeaccount

object ConditionsVerified : ConditionsResult()
