/*
 * Pairs a condition with two actions, and each run re-evaluates the condition and performs exactly
 * one action.
 */
package ru.bravania.sdk.xmlsettings.data.relation

open class Relation(
    protected val condition: Condition,
    protected val successAction: Action,
    protected val failureAction: Action) {
    fun run() {
        if (condition.match()) {
            successAction.perform()
        } else {
            failureAction.perform()
        }
    }
}
