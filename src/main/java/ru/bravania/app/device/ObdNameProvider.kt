/*
 * Turns raw readings, given as integers or nullable strings, into display text. Speed and mileage
 * have separate metric and imperial variants, and formatBalance pairs an amount with an optional
 * currency. Implementations decide the actual wording.
 */
package ru.bravania.app.device

interface ObdNameProvider {

  fun formatSpeedKmh(speed: Int): String

  fun formatSpeedMph(speed: Int): String

  val mileageKm: String
  val mileageMl: String

  fun formatMileageKm(value: Int): String

  fun formatMileageMl(value: Int): String

  fun formatLiters(value: Int): String

  fun formatKilowatts(kilowatts: Int): String

  fun formatVoltage(value: String?): String

  fun formatPercent(value: String?): String

  fun formatPercent(value: Int): String

  fun formatTemp(value: Int): String

  /**
   * Both duration formatters take a count of minutes as their input.
   */
  fun formatHours(minutes: Int): String

  fun formatMinutes(minutes: Int): String

  fun formatBalance(value: Int, currency: String?): String
}
