/*
 * Holds the Do steps for the then and else branches as two mutable lists, both empty by default
 * and serializable.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies

import java.io.Serializable

class Action(
        var thenDo: MutableList<Do> = arrayListOf(),
        var elseDo: MutableList<Do> = arrayListOf()
) : Serializable {
    override fun toString(): String {
        return "Action{" +
                "thenDo=" + thenDo +
                ", elseDo=" + elseDo +
                "}"
    }
}
