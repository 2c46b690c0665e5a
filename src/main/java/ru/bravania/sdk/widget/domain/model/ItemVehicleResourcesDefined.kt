/*
 * Holds one string per combination of a sedan's open hood, door and trunk, alarm and running
 * engine, and picks the one matching a given ItemVehicleState. getFilePath tests the state's five
 * flags with a fixed chain of if checks and returns the field of the first check that matches. The
 * alarm checks come first, then the checks without the alarm, and within each group larger
 * combinations come before smaller ones. Adding or reordering a check can change which field a
 * state maps to.
 */
package ru.bravania.sdk.widget.domain.model

/**
 * The constructor fills every field, one for each image state. The fields are read only by
 * getFilePath, which treats them as file paths.
 */
data class ItemVehicleResourcesDefined(
    val sedanMain: String,
    val sedanMainEngineAlarm: String,
    val sedanMainEngineStarted: String,
    val sedanOpenDoorAlarmEngineAlarm: String,
    val sedanOpenDoorAlarm: String,
    val sedanOpenDoorEngineStarted: String,
    val sedanOpenDoorTrunkAlarmEngineAlarm: String,
    val sedanOpenDoorTrunkAlarm: String,
    val sedanOpenDoorTrunkEngineStarted: String,
    val sedanOpenDoorTrunk: String,
    val sedanOpenDoor: String,
    val sedanOpenHoodAlarmEngineAlarm: String,
    val sedanOpenHoodAlarm: String,
    val sedanOpenHoodDoorAlarmEngineAlarm: String,
    val sedanOpenHoodDoorAlarm: String,
    val sedanOpenHoodDoorEngineStarted: String,
    val sedanOpenHoodDoorTrunkAlarmEngineAlarm: String,
    val sedanOpenHoodDoorTrunkAlarm: String,
    val sedanOpenHoodDoorTrunkEngineStarted: String,
    val sedanOpenHoodDoorTrunk: String,
    val sedanOpenHoodDoor: String,
    val sedanOpenHoodEngineStarted: String,
    val sedanOpenHoodTrunkAlarmEngineAlarm: String,
    val sedanOpenHoodTrunkAlarm: String,
    val sedanOpenHoodTrunkEngineStarted: String,
    val sedanOpenHoodTrunk: String,
    val sedanOpenHood: String,
    val sedanOpenTrunkAlarmEngineAlarm: String,
    val sedanOpenTrunkAlarm: String,
    val sedanOpenTrunkEngineStarted: String,
    val sedanOpenTrunk: String) : ItemVehicleResources() {
    fun getFilePath(state: ItemVehicleState): String {
        // All five flags are set, so this check must come before every four-flag check, or a
        // subset would win.
        if (state.alarm == true && state.door == true && state.trunk == true && state.hood == true && state.engine == true) {
            return sedanOpenHoodDoorTrunkAlarmEngineAlarm
        }
        // With alarm, hood, door and trunk set, this returns the same image whether the engine
        // flag is set or not.
        if (state.alarm == true && state.door == true && state.trunk == true && state.hood == true) {
            return sedanOpenHoodDoorTrunkAlarm
        }
        if (state.alarm == true && state.engine == true && state.door == true && state.trunk == true) {
            return sedanOpenDoorTrunkAlarmEngineAlarm
        }
        if (state.alarm == true && state.engine == true && state.hood == true && state.trunk == true) {
            return sedanOpenHoodTrunkAlarmEngineAlarm
        }
        if (state.alarm == true && state.engine == true && state.hood == true && state.door == true) {
            return sedanOpenHoodDoorAlarmEngineAlarm
        }
        if (state.alarm == true && state.door == true && state.trunk == true) {
            return sedanOpenDoorTrunkAlarm
        }
        if (state.alarm == true && state.hood == true && state.trunk == true) {
            return sedanOpenHoodTrunkAlarm
        }
        if (state.alarm == true && state.hood == true && state.door == true) {
            return sedanOpenHoodDoorAlarm
        }
        if (state.alarm == true && state.engine == true && state.hood == true) {
            return sedanOpenHoodAlarmEngineAlarm
        }
        if (state.alarm == true && state.engine == true && state.door == true) {
            return sedanOpenDoorAlarmEngineAlarm
        }
        if (state.alarm == true && state.engine == true && state.trunk == true) {
            return sedanOpenTrunkAlarmEngineAlarm
        }
        if (state.alarm == true && state.trunk == true) {
            return sedanOpenTrunkAlarm
        }
        if (state.alarm == true && state.hood == true) {
            return sedanOpenHoodAlarm
        }
        if (state.alarm == true && state.door == true) {
            return sedanOpenDoorAlarm
        }
        // Alarm with the engine and nothing else open. An alarm with no other flag set matches no
        // alarm check, so it falls through the non-alarm checks and reaches sedanMain.
        if (state.alarm == true && state.engine == true) {
            return sedanMainEngineAlarm
        }
        // From here on the alarm flag is not read. Four open or running flags come first, then
        // three, then two.
        if (state.hood == true && state.door == true && state.trunk == true && state.engine == true) {
            return sedanOpenHoodDoorTrunkEngineStarted
        }
        if (state.hood == true && state.door == true && state.trunk == true) {
            return sedanOpenHoodDoorTrunk
        }
        if (state.door == true && state.trunk == true && state.engine == true) {
            return sedanOpenDoorTrunkEngineStarted
        }
        if (state.hood == true && state.trunk == true && state.engine == true) {
            return sedanOpenHoodTrunkEngineStarted
        }
        if (state.hood == true && state.door == true && state.engine == true) {
            return sedanOpenHoodDoorEngineStarted
        }
        if (state.door == true && state.trunk == true) {
            return sedanOpenDoorTrunk
        }
        if (state.hood == true && state.trunk == true) {
            return sedanOpenHoodTrunk
        }
        if (state.hood == true && state.door == true) {
            return sedanOpenHoodDoor
        }
        if (state.hood == true && state.engine == true) {
            return sedanOpenHoodEngineStarted
        }
        if (state.door == true && state.engine == true) {
            return sedanOpenDoorEngineStarted
        }
        if (state.trunk == true && state.engine == true) {
            return sedanOpenTrunkEngineStarted
        }
        // Single open parts are checked in the order trunk, hood, door, though any pair of them
        // was already caught above.
        if (state.trunk == true) {
            return sedanOpenTrunk
        }
        if (state.hood == true) {
            return sedanOpenHood
        }
        if (state.door == true) {
            return sedanOpenDoor
        }
        // No open part is set, so only the engine flag picks between the started image and the
        // base sedanMain.
        return if (state.engine == true) {
            sedanMainEngineStarted
        } else {
            sedanMain
        }
    }
}
