/*
 * Models one form: its identifying strings, access lists and mode, plus the frames and groups it
 * contains, which start as empty lists rather than null. It has no equals or hashCode, so two
 * forms are equal only when they are the same object. Its text form prints every frame and group
 * in full.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

import java.io.Serializable

class Form : Serializable, BaseTag {

    override var id: String? = null
    var name: String? = null
    override var target: String? = null
    var device: String? = null
    override var user: List<User> = emptyList()
    override var ability: List<Ability> = emptyList()
    override var unavailable: List<Unavailable> = emptyList()
    override var mode: UIMode = UIModeEmpty
    var frames: ArrayList<Frame> = arrayListOf()
    var groups: ArrayList<Group> = arrayListOf()

    override fun toString(): String {
        return "Form{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", target='" + target + '\'' +
                ", device='" + device + '\'' +
                ", user='" + user + '\'' +
                ", ability='" + ability + '\'' +
                ", unavailable='" + unavailable + '\'' +
                ", mode='" + mode + '\'' +
                ", frames=" + frames +
                ", groups=" + groups +
                '}'
    }
}
