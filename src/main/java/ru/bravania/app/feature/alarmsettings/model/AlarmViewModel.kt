/*
 * Holds one alarm's id, summary and editable part plus a display mode, which defaults to VIEW and
 * can be flipped between VIEW and EDIT.
 */
package ru.bravania.app.feature.alarmsettings.model

data class AlarmViewModel(
    val id: AlarmId,
    val summary: AlarmSummary,
    val editable: AlarmEditable,
    val mode: Mode = Mode.VIEW
) {

    // Mode is left out of equality on purpose
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AlarmViewModel

        if (id != other.id) return false
        if (summary != other.summary) return false
        return editable == other.editable
    }

    /**
     * Combines the same three fields that equals compares, with the usual 31 multiplier, so two
     * models differing only in mode hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + summary.hashCode()
        result = 31 * result + editable.hashCode()
        return result
    }

    enum class Mode {
        VIEW,
        EDIT;

        fun toggle(): Mode {
            return if (this == EDIT) VIEW else EDIT
        }
    }
}
