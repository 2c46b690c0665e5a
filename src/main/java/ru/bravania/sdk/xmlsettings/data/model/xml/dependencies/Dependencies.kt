package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies

import java.io.Serializable

/**
 * The dependences block of a settings file: assertions between field values and rules. The
 * attributes are kept as read, null when absent.
 */
class Dependencies : Serializable {
    var name: String? = null
    var target: String? = null
    var device: String? = null
    var user: String? = null
    var ability: String? = null
    var unavailable: String? = null
    var mode: String? = null
    val assertions: MutableList<Assertion> = mutableListOf()
    val dependencies: MutableList<Dependence> = mutableListOf()

    override fun toString(): String {
        return "Dependencies{" +
                "name='" + name + '\'' +
                ", target='" + target + '\'' +
                ", device='" + device + '\'' +
                ", user='" + user + '\'' +
                ", ability='" + ability + '\'' +
                ", unavailable='" + unavailable + '\'' +
                ", mode='" + mode + '\'' +
                ", assertions=" + assertions +
                ", dependencies=" + dependencies +
                "}"
    }
}
