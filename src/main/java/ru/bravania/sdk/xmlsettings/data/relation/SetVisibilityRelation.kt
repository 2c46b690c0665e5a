/*
 * Builds relations that show a dependent field while their condition holds and hide it otherwise,
 * through the context's setVisible.
 */
package ru.bravania.sdk.xmlsettings.data.relation

import kotlin.jvm.JvmStatic
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext

class SetVisibilityRelation(condition: Condition, successAction: Action, failureAction: Action) :
    Relation(condition, successAction, failureAction) {

    companion object {
        /**
         * Neither action logs, and each run calls setVisible exactly once.
         */
        @JvmStatic
        fun newInstance(context: XmlSettingsContext, condition: Condition, dependantFieldId: String):
                SetVisibilityRelation {
            return SetVisibilityRelation(condition, object : Action {
                override fun perform() {
                    context.setVisible(dependantFieldId, true)
                }
            }, object : Action {
                override fun perform() {
                    context.setVisible(dependantFieldId, false)
                }
            })
        }
    }
}
