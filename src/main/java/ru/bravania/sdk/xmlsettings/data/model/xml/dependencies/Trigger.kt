/*
 * Serializable holder for a mutable list of Bool operators, empty by default, with a toString that
 * lists them for logs.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies

import java.io.Serializable
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.operator.Bool

class Trigger(var boolList: MutableList<Bool> = mutableListOf()) : Serializable {

    override fun toString(): String {
        return "Trigger{" +
                "boolList=" + boolList +
                "}"
    }
}
