/*
 * Picks a sedan theme resource name for an ItemVehicleState by testing flag combinations in order
 * and returning the first match. All alarm branches come before the non-alarm ones, and each group
 * goes from more set flags to fewer. Each of the 32 flag combinations gets its own name except
 * two: the state with only alarm set and the state with nothing set both reach sedanMain.
 */
package ru.bravania.sdk.widget.domain.model

object ItemVehicleResourcesDefault : ItemVehicleResources() {
    /**
     * Gives a fixed, readable name instead of the default class name followed by a hash.
     */
    override fun toString() = "ItemVehicleResourcesDefault"

    /**
     * Earlier branches win, so a branch is reached only when every wider branch above it has
     * failed. For example, with alarm, door and engine set, all four-flag and three-flag alarm
     * branches fail, and the state matches at alarm && engine && door.
     */
    fun getThemeResId(state: ItemVehicleState): String = when {
        with(state) { alarm && door && trunk && hood && engine } -> {
            "sedanOpenHoodDoorTrunkAlarmEngineAlarm"
        }
        with(state) { alarm && door && trunk && hood } -> {
            "sedanOpenHoodDoorTrunkAlarm"
        }
        with(state) { alarm && engine && door && trunk } -> {
            "sedanOpenDoorTrunkAlarmEngineAlarm"
        }
        with(state) { alarm && engine && hood && trunk } -> {
            "sedanOpenHoodTrunkAlarmEngineAlarm"
        }
        with(state) { alarm && engine && hood && door } -> {
            "sedanOpenHoodDoorAlarmEngineAlarm"
        }
        // Reached only with engine and hood both clear, because door and trunk plus either of
        // those flags already matched above.
        with(state) { alarm && door && trunk } -> {
            "sedanOpenDoorTrunkAlarm"
        }
        with(state) { alarm && hood && trunk } -> {
            "sedanOpenHoodTrunkAlarm"
        }
        with(state) { alarm && hood && door } -> {
            "sedanOpenHoodDoorAlarm"
        }
        with(state) { alarm && engine && hood } -> {
            "sedanOpenHoodAlarmEngineAlarm"
        }
        with(state) { alarm && engine && door } -> {
            "sedanOpenDoorAlarmEngineAlarm"
        }
        with(state) { alarm && engine && trunk } -> {
            "sedanOpenTrunkAlarmEngineAlarm"
        }
        with(state) { alarm && trunk } -> {
            "sedanOpenTrunkAlarm"
        }
        with(state) { alarm && hood } -> {
            "sedanOpenHoodAlarm"
        }
        with(state) { alarm && door } -> {
            "sedanOpenDoorAlarm"
        }
        with(state) { alarm && engine } -> {
            "sedanMainEngineAlarm"
        }
        // From here on, alarm is set only when every other flag is clear, because each alarm
        // combination that includes another flag matched above.
        with(state) { hood && door && trunk && engine } -> {
            "sedanOpenHoodDoorTrunkEngineStarted"
        }
        with(state) { hood && door && trunk } -> {
            "sedanOpenHoodDoorTrunk"
        }
        with(state) { door && trunk && engine } -> {
            "sedanOpenDoorTrunkEngineStarted"
        }
        with(state) { hood && trunk && engine } -> {
            "sedanOpenHoodTrunkEngineStarted"
        }
        with(state) { hood && door && engine } -> {
            "sedanOpenHoodDoorEngineStarted"
        }
        with(state) { door && trunk } -> {
            "sedanOpenDoorTrunk"
        }
        with(state) { hood && trunk } -> {
            "sedanOpenHoodTrunk"
        }
        with(state) { hood && door } -> {
            "sedanOpenHoodDoor"
        }
        with(state) { hood && engine } -> {
            "sedanOpenHoodEngineStarted"
        }
        with(state) { door && engine } -> {
            "sedanOpenDoorEngineStarted"
        }
        with(state) { trunk && engine } -> {
            "sedanOpenTrunkEngineStarted"
        }
        with(state) { trunk } -> {
            "sedanOpenTrunk"
        }
        with(state) { hood } -> {
            "sedanOpenHood"
        }
        with(state) { door } -> {
            "sedanOpenDoor"
        }
        // Engine is the only flag left set here. A state with only alarm set skips this branch too
        // and falls through to else.
        with(state) { engine } -> {
            "sedanMainEngineStarted"
        }
        else -> {
            "sedanMain"
        }
    }
}
