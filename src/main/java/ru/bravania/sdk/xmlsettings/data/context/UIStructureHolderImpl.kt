/*
 * Indexes a Forms tree into hash maps of forms by id, groups by name, fields by id and each
 * field's group. It also copies dirty state from a ValueHolder onto those Field and Group objects.
 * It subscribes to the holder when constructed, so each value change the holder reports recomputes
 * the flag of the changed field and of its group. setForms has to run before such changes; until
 * then a change only logs a warning.
 */
package ru.bravania.sdk.xmlsettings.data.context

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Field
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Form
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Forms
import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Group

internal class UIStructureHolderImpl constructor(
    private val valueHolder: ValueHolder
): UIStructureHolder, ValueHolder.Listener {

    private var formsContainer: Forms? = null

    private val formsById: MutableMap<String /* id */, Form> = HashMap()
    private val groups: MutableMap<String /* name */, Group> = HashMap()
    private val fieldsById: MutableMap<String /* id */, Field> = HashMap()
    // Для проверки признака "isDirty" у группы.
    private val fieldToGroup: MutableMap<String /* fieldId */, Group> = HashMap()

    init {
        valueHolder.addListener(this)
    }

    override fun setForms(forms: Forms) {
        this.formsContainer = forms
        // The maps are added to and never cleared, so a second setForms keeps the old entries and
        // overwrites any with the same key. The !! asserts throw on any form, group or field that
        // lacks an id or name, and on any group that lacks fields.
        for (form in forms.forms) {
            formsById[form.id!!] = form
            initGroups(form.groups)
            form.frames.forEach { frame -> initGroups(frame.groups) }
        }
    }

    private fun initGroups(
        groups: List<Group>
    ) {
        for (group in groups) {
            this.groups[group.name!!] = group
            for (field in group.fields!!) {
                fieldsById[field.id!!] = field
                fieldToGroup[field.id!!] = group
            }
        }
    }

    override fun getForms(): Forms? {
        return formsContainer
    }

    override fun getForm(formId: String): Form? {
        return formsById[formId]
    }

    override fun getGroup(name: String): Group? {
        return groups[name]
    }

    override fun getGroup(
        form: Form,
        name: String
    ): Group? {
        // Form groups come first and frame groups after them, and lastOrNull takes the final
        // match, so a frame group wins over a form group with the same name.
        return (form.groups + form.frames.flatMap { it.groups }).lastOrNull { it.name == name }
    }

    override fun getField(fieldId: String): Field? {
        return fieldsById[fieldId]
    }

    override fun getFields(): Map<String, Field> {
        return fieldsById
    }

    override fun getFieldIds(): Collection<String> {
        return fieldsById.keys
    }

    override fun onValueChanged(
        fieldId: String,
        value: Any
    ) {
        val dirty = valueHolder.isDirty(fieldId)
        val field = fieldsById[fieldId]
        if (field != null) {
            field.isDirty = dirty
        } else {
            SLog.w(TAG, "No field for \"%s\"", fieldId)
        }

        val group = fieldToGroup[fieldId] ?: return
        var groupIsDirty = false
        // Any dirty field makes the group dirty; the loop stops at the first dirty field it finds.
        for (field1 in group.fields!!) {
            if (valueHolder.isDirty(field1.id!!)) {
                groupIsDirty = true
                break
            }
        }
        group.isDirty = groupIsDirty
    }
}

private const val TAG = "UIStructureHolder"
