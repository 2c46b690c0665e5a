/*
 * Singleton meaning that no fragment id has been stored for the advice.
 */
package ru.bravania.app.inapppopup.advice.model

object AdviceFragmentIdEmpty : AdviceFragmentId() {
    override fun toString(): String {
        return "AdviceFragmentIdEmpty"
    }
}
