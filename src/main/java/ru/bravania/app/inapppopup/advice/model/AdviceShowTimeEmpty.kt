/*
 * Singleton meaning that no show time has been recorded for the advice.
 */
package ru.bravania.app.inapppopup.advice.model

object AdviceShowTimeEmpty : AdviceShowTime() {
    override fun toString(): String {
        return "AdviceShowTimeEmpty"
    }
}
