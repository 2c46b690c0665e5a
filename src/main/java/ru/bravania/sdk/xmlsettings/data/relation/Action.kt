/*
 * Defines a single side effect to run; EMPTY performs nothing.
 */
package ru.bravania.sdk.xmlsettings.data.relation

interface Action {
    fun perform()

    companion object {
        val EMPTY: Action = object : Action {
            override fun perform() {}
        }
    }
}
