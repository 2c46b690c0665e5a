/*
 * Lists the known ability codes, each tied to the string that parseAbility, parseAbilities and
 * UnavailableImpl.values match exactly and case-sensitively, so a code must appear here to be
 * recognised.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml.utils

import ru.bravania.sdk.xmlsettings.data.model.xml.ui.Ability

enum class AbilityImpl(override val value: String) : Ability {
    GSM("gsm"),
    BLE("ble"),
    IO("io"),
    RF("rf"),
    CAN("can"),
    LTE("lte"),
    /**
     * Kotlin names cannot start with a digit, so the 1sim and 2sim codes use spelled-out constant
     * names.
     */
    ONE_SIM("1sim"),
    TWO_SIM("2sim"),
    R6_1("r6_1"),
    R6_2("r6_2"),
    R6_3("r6_3"),
    R6_4("r6_4"),
    R6_5("r6_5"),
    R6ECO_1("r6eco_1"),
    R6ECO_2("r6eco_2"),
    R6ECO_3("r6eco_3"),
    R6ECO_4("r6eco_4"),
    R6ECO_5("r6eco_5"),
    R7_1("r7_1"),
    R7_2("r7_2"),
    R7_3("r7_3"),
    R7_4("r7_4"),
    R7_5("r7_5"),
    REED_1("reed_1"),
    REED_2("reed_2"),
    REED_3("reed_3"),
    REED_4("reed_4"),
    REED_5("reed_5"),
    REED_6("reed_6"),
    REED_7("reed_7"),
    REED_8("reed_8"),
    REED_9("reed_9"),
    REED_10("reed_10"),
    REED_11("reed_11"),
    REED_12("reed_12"),
    REED_13("reed_13"),
    REED_14("reed_14"),
    REED_15("reed_15"),
    REED_16("reed_16"),
    NGSMGW("ngsmgw"),
    GSMGW("gsmgw"),
    RF_EXT("rfext"),
    NGAZER("ngazer"),
}
