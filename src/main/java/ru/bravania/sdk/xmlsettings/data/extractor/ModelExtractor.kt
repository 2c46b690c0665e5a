/*
 * Declares a contract that turns a parsed JSON structure into memory views and builds lookups
 * keyed by string field id: field types from views, and fields or their ids from UI forms.
 */
package ru.bravania.sdk.xmlsettings.data.extractor

import ru.bravania.sdk.xmlsettings.data.model.json.JsonStructure
import ru.bravania.sdk.xmlsettings.data.model.json.MemoryView
import ru.bravania.sdk.xmlsettings.data.model.json.valuetype.Type
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Forms

interface ModelExtractor {
	fun convertToMemoryViews(jsonStructure: JsonStructure?): List<MemoryView>
	fun extractFieldTypes(vararg views: MemoryView?): Map<String, Type<*>>
	fun extractFieldTypes(views: List<MemoryView?>?): Map<String, Type<*>>
	fun extractFields(forms: Forms): Map<String, Field>
	fun extractFieldIds(forms: Forms): List<String>
}
