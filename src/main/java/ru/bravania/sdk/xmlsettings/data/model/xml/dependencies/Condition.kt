/*
 * Holds a list of Bool operators that match combines as an OR. It evaluates them in order, logs
 * each result and stops at the first that matches.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies

import java.io.Serializable
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.operator.Bool

private const val TAG = "Condition"

class Condition(
        var boolList: MutableList<Bool> = mutableListOf()
) : Serializable {
    // True as soon as any bool matches
    fun match(): Boolean {
        SLog.v(TAG, "[match] bools = %s", boolList.size)
        // An empty list yields false; bools after the first match are neither evaluated nor
        // logged.
        return boolList
                .firstOrNull { bool -> bool.match().also { SLog.v(TAG, "[match] bool = %s res = %s", bool, it) } }
                ?.run { true }
                ?: false
    }

    override fun toString(): String {
        return "Condition{" +
                "boolList=" + boolList +
                "}"
    }
}
