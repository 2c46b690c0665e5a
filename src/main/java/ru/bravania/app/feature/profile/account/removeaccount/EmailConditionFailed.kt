/*
 * Singleton failure outcome that names the email condition.
 */
package ru.bravania.app.feature.profile.account.removeaccount

object EmailConditionFailed : ConditionsFailed()
