/*
 * Holds alarm values in one string-keyed map: saveValues merges entries in, getValues returns that
 * same map, and dropNewValues empties it.
 */
package ru.bravania.sdk.alarmwidget.domain

class AlarmV6ContextImpl : AlarmV6Context {

    private val origValues = HashMap<String, Any>()

    /**
     * Keys already present are overwritten; all other keys are kept.
     */
    override fun saveValues(values: Map<String, Any>) {
        this.origValues.putAll(values)
    }

    override fun getValues(): Map<String, Any> {
        return origValues
    }

    override fun hasChanges(): Boolean {
        return origValues.isNotEmpty()
    }

    override fun dropNewValues() {
        origValues.clear()
    }

}
