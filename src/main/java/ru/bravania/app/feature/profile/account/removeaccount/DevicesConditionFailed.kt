/*
 * Singleton failure outcome that names the devices condition.
 */
package ru.bravania.app.feature.profile.account.removeaccount

object DevicesConditionFailed : ConditionsFailed()
