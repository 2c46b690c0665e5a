/*
 * Gathers in one interface the operations of the value, visibility, enabled, type and
 * form-structure holders, adds memory-view, bitfield-offset and variable lookups, and uses a
 * single listener type for value, visibility and enabled changes.
 */
package ru.bravania.sdk.xmlsettings.data.context

import ru.bravania.lib.slnet.model.device.Variable
import ru.bravania.sdk.xmlsettings.data.model.json.MemoryView
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Forms
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Group

interface XmlSettingsContext : HasType {

    /**
     * Its three callbacks have the same signatures as the value, visibility and enabled holder
     * listeners, so one object can observe all three kinds of change.
     */
    interface Listener {
        fun onValueChanged(fieldId: String, value: Any)
        fun onVisibilityChanged(fieldId: String, visible: Boolean)
        fun onEnabledChanged(fieldId: String, enabled: Boolean)
    }

    fun setMemoryViews(memoryViews: List<MemoryView>)
    fun setForms(forms: Forms)
    @Deprecated("")
    fun setTypes(fieldTypes: Map<String, Type<*>>)
    fun putOrigValues(values: Map<String, Any>)
    fun hasOrigValues(): Boolean
    fun isVisible(fieldId: String): Boolean
    fun isEnabled(fieldId: String): Boolean
    fun getNewValues(): Map<String, Any?>
    fun clearNewValues()
    fun isDirty(fieldId: String): Boolean
    fun isDirty(group: Group): Boolean
    fun isDirty(): Boolean
    fun putNewValue(fieldID: String, value: Any)
    fun getValue(fieldId: String): Any?
    fun getOrigValue(fieldId: String): Any?
    fun getForms(): Forms?
    fun getGroup(groupName: String): Group?
    fun getField(fieldId: String): Field?
    fun getFieldIds(): Collection<String>
    fun getFields(): Map<String, Field>
    override fun getType(fieldId: String): Type<*>?
    fun hasOrigValues(fields: List<Field>): Boolean
    fun getMemoryViews(): List<MemoryView>
    fun getBitfieldOffset(key: String): Int?
    fun getVariable(key: String): Variable?
    fun setVisible(fieldID: String, enabled: Boolean)
    fun setEnabled(fieldID: String, enabled: Boolean)
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)
}
