/*
 * Lists the element names that the settings parsers compare with parser.name: root and string
 * tags, form and widget layout kinds, condition logic, and field references. Matching is by exact,
 * case-sensitive text.
 */
package ru.bravania.sdk.xmlsettings.data.parser.xml

object Tag {
  const val ACTION = "action"
  const val ASSERTION = "assertion"
  const val CONDITION = "condition"

  /**
   * parseForms passes each form child of the root to LinkedFormReader.
   */
  const val FORM = "form"
  /**
   * parseForms requires this name as the root element and throws for any other root.
   */
  const val FORMS = "forms"
  /**
   * XmlStringsParserImpl requires this name as the root element, and each STRING_ITEM child
   * becomes one map entry.
   */
  const val STRINGS = "strings"
  const val STRING_ITEM = "stringItem"

  const val FRAME = "frame"
  const val GROUP = "group"
  const val WIDGET = "widget"
  const val WIDGETS = "widgets"
  const val WIDGET_ITEM = "widgetItem"
  const val LINE_EDIT = "lineEdit"
  const val SPIN_BOX = "spinBox"
  const val COMBO_BOX = "comboBox"
  const val CHECK_BOX = "checkBox"
  const val TIME_PICKER = "timePicker"
  const val MULTI_SELECT_BOX = "multiSelectBox"
  const val SMART_SLIDER = "smartSlider"
  const val SMART_COMBO_BOX = "smartComboBox"
  const val WIRE_CHANNEL = "wireChannel"

  const val CUSTOM_DESCRIPTION = "customDescription"
  const val TOOLTIP = "tooltip"
  const val GRAY_TOOLTIP = "grayTooltip"
  const val OFF = "off"
  const val ON = "on"
  const val DAY_OF_WEEK = "dayOfWeek"

  const val ELSE = "else"
  const val IF = "if"
  const val NOT = "not"
  const val AND = "and"
  const val OR = "or"
  const val TRIGGER = "trigger"
  const val DO = "do"
  const val THEN = "then"

  const val DEPENDENCE = "dependence"

  /**
   * The constant name and the element text differ: the XML element is spelled "dependences".
   * parseForms matches this value among the root's children.
   */
  const val DEPENDENCIES = "dependences"

  const val NUMBER = "number"
  const val VALUE = "value"
  const val OUT_VALUE_FIELD_ID = "outValueFieldID"
  const val DEFAULT_VALUE = "defaultValue"
  const val POLARITY_FIELD_ID = "polarityFieldID"
  const val POLARITY = "polarity"
  const val POLARITIES = "polarities"
  const val FIELD = "field"
  const val FIELD_ID = "fieldID"
  const val DIRECTION_FIELD_ID = "directionFieldID"
  const val INVERSION_FIELD_ID = "inversionFieldID"
  const val WIRE_ID_FIELD_ID = "wireIDFieldID"
  const val FLEX_FIELD_ID = "flexFieldID"
}
