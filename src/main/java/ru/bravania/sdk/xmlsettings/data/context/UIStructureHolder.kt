/*
 * Declares how a parsed Forms tree is indexed so that its forms, groups and fields can be looked
 * up by id or name once setForms has been given the tree.
 */
package ru.bravania.sdk.xmlsettings.data.context

import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Form
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Forms
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Group

interface UIStructureHolder {

    fun getForm(fieldId: String): Form?
    fun getGroup(name: String): Group?
    fun getGroup(form: Form, name: String): Group?
    fun getField(fieldId: String): Field?
    fun getFields(): Map<String, Field>
    fun getFieldIds(): Collection<String>
    fun setForms(forms: Forms)
    fun getForms(): Forms?
}
