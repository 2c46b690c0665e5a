package ru.bravania.sdk.xmlsettings.data.model.xml.dependencies

import java.io.Serializable

/**
 * A rule of the form: when trigger fires and condition holds, run the action's then part,
 * otherwise its else part.
 */
class Dependence : Dependency, Serializable {
    var action: Action? = null
    var trigger: Trigger? = null
    var condition: Condition? = null

    /** Runs each do of the action's then part in order; without an action nothing runs. */
    fun thenAction() {
        action?.thenDo?.forEach { it.doAction() }
    }

    /** Runs each do of the action's else part in order; without an action nothing runs. */
    fun elseAction() {
        action?.elseDo?.forEach { it.doAction() }
    }

    override fun toString(): String {
        return "Dependence{" +
                "action=" + action +
                ", trigger=" + trigger +
                ", condition=" + condition +
                "}"
    }
}
