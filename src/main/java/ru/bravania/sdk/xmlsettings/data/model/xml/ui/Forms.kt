/*
 * Holds the root of parsed settings: version and device strings, the list of forms and an optional
 * dependencies object. Its text form prints only how many forms there are, not their contents, so
 * a long list does not expand into the output.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

import java.io.Serializable
import ru.bravania.sdk.xmlsettings.data.model.xml.dependencies.Dependencies

class Forms : Serializable {
    var settingsVersion: String? = null
    var minVersion: String? = null
    var deviceID: String? = null
    var parserVersion: String? = null
    var forms: MutableList<Form> = mutableListOf()
    var dependencies: Dependencies? = null

    override fun toString(): String {
        return "Forms{" +
                "settingsVersion='" + settingsVersion + '\'' +
                ", minVersion='" + minVersion + '\'' +
                ", deviceID='" + deviceID + '\'' +
                ", parserVersion='" + parserVersion + '\'' +
                ", forms[" + forms.size + "]" +
                ", dependencies=" + dependencies +
                '}'
    }
}
