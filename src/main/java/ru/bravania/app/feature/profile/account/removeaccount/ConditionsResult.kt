/*
 * Sealed root of condition-check outcomes, which lets when expressions be exhaustive.
 */
package ru.bravania.app.feature.profile.account.removeaccount

sealed class ConditionsResult
