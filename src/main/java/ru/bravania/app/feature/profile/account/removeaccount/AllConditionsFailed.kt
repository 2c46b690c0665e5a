/*
 * Singleton failure variant for all conditions failing together.
 */
package ru.bravania.app.feature.profile.account.removeaccount

object AllConditionsFailed : ConditionsFailed()
