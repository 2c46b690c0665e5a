/*
 * Holds the attribute names that the settings XML uses, together with the fixed strings some of
 * those attributes carry: mode names, ability codes, user kinds and a few more attribute names.
 * XmlFormsParserImpl reads the root version and device attributes through these keys. Every entry
 * is a plain String constant, so callers compare by exact text.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml

/**
 * Each member is a const val and is inlined at compile time into every caller, so changing a value
 * means rebuilding the code that uses it.
 */
object Attr {
  const val ABILITY = "ability"
  const val NAME = "name"
  const val ID = "id"
  const val EDIT_REG_EXP = "editRegExp"
  const val STORED_VALUE = "storedValue"
  const val CURRENT = "current"
  const val SAVE_REG_EXP = "saveRegExp"
  const val VALUE_TYPE = "valueType"
  const val DEFAULT_POLARITY = "defaultPolarity"
  const val DIRECTIONS = "directions"
  const val DEFAULT_DIRECTION = "defaultDirection"
  const val MIN_VALUE = "minValue"
  const val MAX_VALUE = "maxValue"
  const val MIN_COUNT = "minCount"
  const val MAX_COUNT = "maxCount"
  const val START_RANGE = "startRange"
  const val END_RANGE = "endRange"
  const val STEP = "step"
  const val IN_ID = "inID"
  const val OUT_ID = "outID"
  const val MODE = "mode"
  const val RIGHT = "right"
  const val LEFT = "left"
  /**
   * The root forms tag's value is copied into Forms.deviceID by parseForms.
   */
  const val DEVICE_ID = "deviceID"
  const val SHOW_SECONDS = "showSeconds"
  const val SHOW_MILLISECONDS = "showMilliseconds"
  /**
   * The root forms tag's value is copied into Forms.minVersion by parseForms.
   */
  const val MIN_VERSION = "minVersion"
  const val UNAVAILABLE = "unavailable"
  const val SHOW_DAYS = "showDays"
  const val SHOW_HOURS = "showHours"
  const val SHOW_MINUTES = "showMinutes"
  const val DEVICE = "device"
  const val TARGET = "target"
  /**
   * USER and USER_ANY hold the same text, "user", so no string comparison can tell them apart.
   */
  const val USER = "user"
  const val TARGET_MBI = "mbi"
  const val DELTA_VALUE = "deltaValue"
  const val TYPE = "type"
  const val KEY = "key"

  /**
   * The MODE_ strings are upper case, while the attribute names and the ABILITY_ and USER_ strings
   * are lower or camel case, so exact-text matching keeps that difference.
   */
  const val MODE_KLAB = "KLAB"
  const val MODE_EXPERT = "EXPERT"
  const val MODE_RIGHTECH = "RIGHTECH"
  const val MODE_XLAB = "XLAB"
  const val MODE_ARKAN = "ARKAN"
  const val MODE_BELKACAR = "BELKACAR"
  const val MODE_PSA = "PSA"
  const val MODE_SCAR = "SCAR"
  const val MODE_GAZER = "GAZER"

  const val METHOD = "method"

  /**
   * The ability strings are lower case with digits and underscores. The numbered families run _1
   * to _5, and reed runs _1 to _16; each number is a separate constant, so a new one must be added
   * here by hand.
   */
  const val ABILITY_RF = "rf"
  const val ABILITY_RF_EXT = "rfext"
  const val ABILITY_GSM = "gsm"
  const val ABILITY_BLE = "ble"
  const val ABILITY_IO = "io"
  const val ABILITY_CAN = "can"
  const val ABILITY_1SIM = "1sim"
  const val ABILITY_2SIM = "2sim"
  const val ABILITY_LTE = "lte"
  const val ABILITY_GSMGW = "gsmgw"
  const val ABILITY_NGSMGW = "ngsmgw"
  const val ABILITY_NGAZER = "ngazer"
  const val ABILITY_R7_1 = "r7_1"
  const val ABILITY_R7_2 = "r7_2"
  const val ABILITY_R7_3 = "r7_3"
  const val ABILITY_R7_4 = "r7_4"
  const val ABILITY_R7_5 = "r7_5"
  const val ABILITY_R6_1 = "r6_1"
  const val ABILITY_R6_2 = "r6_2"
  const val ABILITY_R6_3 = "r6_3"
  const val ABILITY_R6_4 = "r6_4"
  const val ABILITY_R6_5 = "r6_5"
  const val ABILITY_R6ECO_1 = "r6eco_1"
  const val ABILITY_R6ECO_2 = "r6eco_2"
  const val ABILITY_R6ECO_3 = "r6eco_3"
  const val ABILITY_R6ECO_4 = "r6eco_4"
  const val ABILITY_R6ECO_5 = "r6eco_5"
  const val ABILITY_REED_1 = "reed_1"
  const val ABILITY_REED_2 = "reed_2"
  const val ABILITY_REED_3 = "reed_3"
  const val ABILITY_REED_4 = "reed_4"
  const val ABILITY_REED_5 = "reed_5"
  const val ABILITY_REED_6 = "reed_6"
  const val ABILITY_REED_7 = "reed_7"
  const val ABILITY_REED_8 = "reed_8"
  const val ABILITY_REED_9 = "reed_9"
  const val ABILITY_REED_10 = "reed_10"
  const val ABILITY_REED_11 = "reed_11"
  const val ABILITY_REED_12 = "reed_12"
  const val ABILITY_REED_13 = "reed_13"
  const val ABILITY_REED_14 = "reed_14"
  const val ABILITY_REED_15 = "reed_15"
  const val ABILITY_REED_16 = "reed_16"

  /**
   * USER_ANY holds the same string as Role.USER.
   */
  const val USER_ANY = "user"
  const val USER_AUTHENTICATED = "authenticated"
  const val USER_INSURANCE = "insurance"
  const val USER_DEALER = "dealer"
  const val USER_UNCERTIFIED = "uncertified"
  const val USER_ARKAN = "arkan"
  const val USER_BELKACAR = "belkacar"
  const val USER_INSTALL = "install"
  const val USER_DEBUG = "debug"

  const val DEFAULT_INVERSION = "defaultInversion"
  const val OPERATOR = "operator"
  const val MULTI_VALUE = "multiValue"
  const val TEXT = "text"
  const val FL = "fl"
  const val COLORS = "colors"
  /**
   * parseForms copies the root tag's value into Forms.settingsVersion without converting it.
   */
  const val SETTINGS_VERSION = "settingsVersion"
  /**
   * parseForms reads this as a string and converts it with NumberUtils.parseInt. For example, "3"
   * gives 3 and "0x3" gives 3, while a non-numeric value gives null for LinkedFormReader.
   */
  const val PARSER_VERSION = "parserVersion"
  const val WIRE_ID = "wireID"
}
