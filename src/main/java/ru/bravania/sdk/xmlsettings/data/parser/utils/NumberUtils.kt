/*
 * Parses an optional string as an Int. A string starting with "0x" is read as hex, one with a
 * leading "0" as octal, and anything else as decimal; on any failure it logs and returns null.
 */
package ru.bravania.sdk.xmlsettings.data.parser.utils

import ru.bravania.lib.log.SLog

internal object NumberUtils {
  private const val TAG = "NumberUtils"
  private const val RADIX_HEX = 16
  private const val RADIX_OCT = 8
  private const val PREFIX_HEX = "0x"
  private const val PREFIX_OCT = "0"

  fun parseInt(value: String?): Int? {
    return runCatching {
      when {
        // Hex is tested before octal because "0x1F" also starts with "0". It gives 31, while "010"
        // gives 8 and a lone "0" falls through to decimal.
        value.isValidNumber(PREFIX_HEX) ->
          value?.substring(startIndex = PREFIX_HEX.length)?.toInt(radix = RADIX_HEX)
        value.isValidNumber(PREFIX_OCT) ->
          value?.substring(startIndex = PREFIX_OCT.length)?.toInt(radix = RADIX_OCT)
        else -> Integer.valueOf(value)
      }
    }.onFailure { throwable ->
      SLog.e(TAG, "[parseInt] failed: %s", throwable)
    }.getOrNull()
  }

  /**
   * True only for a non-null string that starts with prefix and has at least one character after
   * it.
   */
  private fun String?.isValidNumber(prefix: String): Boolean {
    return this?.startsWith(prefix) == true && this.length > prefix.length
  }
}
