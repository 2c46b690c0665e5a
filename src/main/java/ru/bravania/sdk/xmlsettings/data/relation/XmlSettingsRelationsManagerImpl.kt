/*
 * Keeps relations grouped by the field that triggers them. A field's relations run whenever a
 * value for that field arrives, either from the context's pending new values or from a supplied
 * map. Relations run in registration order, and a failure in one is logged without stopping the
 * rest. Enabled and visibility callbacks only log.
 */
package ru.bravania.sdk.xmlsettings.data.relation

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext

class XmlSettingsRelationsManagerImpl(
    private val context: XmlSettingsContext) :
    XmlSettingsRelationsManager,
    XmlSettingsContext.Listener {
    companion object {
        private const val TAG = "XmlSettingsRelationsManager"
    }

    /**
     * The key is the triggering field id, and a field with no entry has no relations.
     */
    private val relationsMap = HashMap<String, MutableList<Relation>>()

    /**
     * Appends without checking for duplicates, so a relation added twice runs twice.
     */
    override fun addRelation(fieldId: String, relation: Relation) {
        val relations: MutableList<Relation> = relationsMap[fieldId] ?: ArrayList()
        relations.add(relation)
        relationsMap[fieldId] = relations
    }

    private fun tempRelations() {
        addRelation("guard_auth_enter_ind", SetEnabledRelation.newInstance(context,
            Condition.Builder.eq(context, "guard_auth_enter_ind", 3),
            "outs_ctrl_siren_enter_vol"))
        addRelation("guard_auth_enter_ind", SetVisibilityRelation.newInstance(context,
            Condition.Builder.eq(context, "guard_auth_enter_ind", 3),
            "guard_auth_alert_ind"))
    }

    override fun onValueChanged(fieldId: String, value: Any) {
        val relations: MutableList<Relation>? = relationsMap[fieldId]
        SLog.d(TAG, "[onValueChanged] fieldId: %s, value: %s relations: %s", fieldId, value,
            relations?.size)
        if (relations != null) {
            // Exceptions are caught per relation so that the remaining relations still run.
            for (relation in relations) {
                try {
                    relation.run()
                } catch (e: Exception) {
                    SLog.w(TAG, "[onValueChanged] %s fieldId: %s, value: %s relations: %s ", e,
                        fieldId, value, relations.size)
                    e.printStackTrace()
                }
            }
        }
    }


    override fun onEnabledChanged(fieldId: String, enabled: Boolean) {
        SLog.d(TAG, "[onEnabledChanged] fieldId: %s, enabled: %s", fieldId, enabled)
    }

    override fun onVisibilityChanged(fieldId: String, visible: Boolean) {
        SLog.d(TAG, "[onVisibilityChanged] fieldId: %s, visible: %s", fieldId, visible)
    }

    override fun emitValueChanged() {
        // Each pending entry is dispatched as if its value had just changed, and fields without
        // relations are skipped silently.
        val newValues = context.getNewValues()
        SLog.d(TAG, "[emitValueChanged] newValues: %s, size: %s", newValues, newValues.size)
        for (entry in newValues.entries) {
            onValueChanged(entry.key, entry.value)
        }
    }

    /**
     * Dispatches the same way as emitValueChanged, but takes the values from the caller's map.
     */
    override fun updateVariables(values: Map<String, Any>) {
        SLog.d(TAG, "[updateVariables] newValues: %s, size: %s", values, values.size)
        for (entry in values.entries) {
            onValueChanged(entry.key, entry.value)
        }
    }
}
