package ru.bravania.sdk.xmlsettings.data.model.xml.ui

import java.io.Serializable

/**
 * A titled block of a form that holds groups. user is the raw attribute text, not parsed.
 */
class Frame : Serializable {

    var id: String? = null
    var name: String? = null
    var type: String? = null
    var target: String? = null
    var device: String? = null
    var user: String? = null
    var groups: ArrayList<Group> = arrayListOf()

    override fun toString(): String {
        return "Frame{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", target='" + target + '\'' +
                ", device='" + device + '\'' +
                ", user='" + user + '\'' +
                ", groups=" + groups +
                '}'
    }
}
