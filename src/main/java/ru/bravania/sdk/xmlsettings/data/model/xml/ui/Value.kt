/*
 * Open, serializable base for a named entry with an optional stored integer and a list of User
 * objects that starts empty.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

import java.io.Serializable

open class Value : Serializable {
    var name: String? = null
    var storedValue: Int? = null
    var user:List<User> = emptyList()

    override fun toString(): String {
        return "Value{" +
            "name='" + name + '\'' +
            ", storedValue='" + storedValue + '\'' +
            '}'
    }
}
