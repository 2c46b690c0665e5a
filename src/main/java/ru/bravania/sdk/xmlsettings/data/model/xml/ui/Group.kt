/*
 * Models a group of fields, with the same identifying strings and access lists as Form and Field.
 * Equality covers only name, target, device and the fields list, so two groups that differ in id,
 * mode, access lists or isDirty still compare equal.
 */
package ru.bravania.sdk.xmlsettings.data.model.xml.ui

import java.io.Serializable

class Group : Serializable, BaseTag {
    override var id: String? = null
    var name: String? = null
    override var target: String? = null
    var device: String? = null
    override var user: List<User> = emptyList()
    override var ability: List<Ability> = emptyList()
    override var unavailable: List<Unavailable> = emptyList()
    override var mode: UIMode = UIModeEmpty
    /**
     * This list starts empty but is nullable, and equals, hashCode and toString all accept null
     * here.
     */
    var fields: ArrayList<Field>? = arrayListOf()
    var isDirty: Boolean = false

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Group) return false
        if (if (name != null) name != o.name else o.name != null) return false
        if (if (target != null) target != o.target else o.target != null) return false
        if (if (device != null) device != o.device else o.device != null) return false
        // List equality compares elements in order through Field.equals, so two groups holding the
        // same fields in a different order are not equal.
        return if (if (fields != null) fields != o.fields else o.fields != null) false else true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + if (target != null) target.hashCode() else 0
        result = 31 * result + if (device != null) device.hashCode() else 0
        result = 31 * result + (fields?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Group{" +
                "name='" + name + '\'' +
                ", target='" + target + '\'' +
                ", device='" + device + '\'' +
                ", user='" + user + '\'' +
                ", ability='" + ability + '\'' +
                ", unavailable='" + unavailable + '\'' +
                ", mode='" + mode + '\'' +
                ", fields=" + fields +
                '}'
    }
}
