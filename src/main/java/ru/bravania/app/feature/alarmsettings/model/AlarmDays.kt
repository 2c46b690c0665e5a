/*
 * Holds a weekday selection as seven flags, plus a derived any-day flag and an all-false constant.
 */
package ru.bravania.app.feature.alarmsettings.model

data class AlarmDays(
  val monday: Boolean,
  val tuesday: Boolean,
  val wednesday: Boolean,
  val thursday: Boolean,
  val friday: Boolean,
  val saturday: Boolean,
  val sunday: Boolean
) {

  /**
   * Set once when the object is built and left out of equals; false only when every flag is false.
   */
  val anyDay = monday || tuesday || wednesday || thursday || friday || saturday || sunday

  companion object {

    /**
     * Here anyDay is false.
     */
    val NONE_SELECTED = AlarmDays(
      monday = false,
      tuesday = false,
      wednesday = false,
      thursday = false,
      friday = false,
      saturday = false,
      sunday = false
    )
  }
}
