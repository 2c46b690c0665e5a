/*
 * Holds a parsed form tree together with either memory views or forms-derived field types, and
 * answers type lookups from them. readStructure builds it with memory views when a json model
 * exists and with field types otherwise.
 */
package ru.bravania.sdk.xmlsettings.domain

import ru.bravania.sdk.xmlsettings.data.context.HasType
import ru.bravania.sdk.xmlsettings.data.model.json.MemoryView
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Forms

class XmlSettingsStructure(val forms: Forms,
                           val memoryViews: List<MemoryView>? = null,
                           val fieldTypes: Map<String, Type<*>>? = null) : HasType {

    override fun getType(fieldId: String): Type<*>? {
        // Explicit field types take precedence over the memory views
        if (fieldTypes != null) {
            return fieldTypes[fieldId]
        }
        // Views, and the blocks inside each view, are searched in order, and the first field with
        // this id wins. A fieldTypes map that is non-null but empty still skips this search.
        memoryViews?.forEach { view ->
            view.blocks?.forEach { block ->
                block.fields
                        ?.find {
                            fieldId == it.id
                        }
                        ?.let { return it.type }
            }
        }
        return null
    }

    override fun toString(): String =
            "XmlSettingsStructure{" +
                    "forms=$forms" +
                    ", fieldTypes[${fieldTypes?.size}]}" +
                    ", memoryViews[${memoryViews?.size}]}"
}
