/*
 * Builds relations that enable a dependent field while their condition holds and disable it
 * otherwise, through the settings context.
 */
package ru.bravania.sdk.xmlsettings.data.relation

import kotlin.jvm.JvmStatic
import ru.bravania.lib.log.SLog
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext

private const val TAG = "SetEnabledRelation"

class SetEnabledRelation(condition: Condition, successAction: Action, failureAction: Action) :
    Relation(condition, successAction, failureAction) {


    companion object {
        /**
         * The condition is not tied to dependantFieldId and may read any field. Each run logs the
         * outcome at verbose level before calling setEnabled.
         */
        @JvmStatic
        fun newInstance(context: XmlSettingsContext, condition: Condition, dependantFieldId: String):
                SetEnabledRelation {
            return SetEnabledRelation(condition, object : Action {
                override fun perform() {
                    SLog.v(TAG, "[perform] on success. dependantFieldId = %s to true", dependantFieldId)
                    context.setEnabled(dependantFieldId, true)
                }
            }, object : Action {
                override fun perform() {
                    SLog.v(TAG, "[perform] on failure. dependantFieldId = %s to false", dependantFieldId)
                    context.setEnabled(dependantFieldId, false)
                }
            })
        }
    }
}
