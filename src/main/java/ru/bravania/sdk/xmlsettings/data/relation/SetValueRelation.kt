/*
 * Builds relations that write true into a dependent field when their condition holds and false
 * otherwise.
 */
package ru.bravania.sdk.xmlsettings.data.relation

import kotlin.jvm.JvmStatic
import ru.bravania.sdk.xmlsettings.data.context.XmlSettingsContext

class SetValueRelation(condition: Condition, successAction: Action, failureAction: Action) :
    Relation(condition, successAction, failureAction) {

    
    companion object {
        /**
         * Both actions call putNewValue with a Boolean, whatever the dependent field's type is.
         */
        @JvmStatic
        fun newInstance(context: XmlSettingsContext, condition: Condition, dependantFieldId: String):
                SetValueRelation {
            return SetValueRelation(condition, object : Action {
                override fun perform() {
                    context.putNewValue(dependantFieldId, true)
                }
            }, object : Action {
                override fun perform() {
                    context.putNewValue(dependantFieldId, false)
                }
            })
        }
    }
}
