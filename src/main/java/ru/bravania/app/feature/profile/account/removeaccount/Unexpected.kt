/*
 * A stateless singleton kind of ConditionsFailed, visible only within its module.
 */
package ru.bravania.app.feature.profile.account.removeaccount

internal object Unexpected : ConditionsFailed()
