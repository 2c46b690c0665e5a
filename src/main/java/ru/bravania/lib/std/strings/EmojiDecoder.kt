package ru.bravania.lib.std.strings

/**
 * Each surrogate pair becomes "&#<code point>;" in decimal, and every other char, including a lone
 * surrogate, is copied as is. Example: U+1F600 becomes "&#128512;".
 */
fun String.encodeEmojis(): String {
    var i = 0
    val encodeText = StringBuilder()
    while (i >= 0 && i < length) {
        if (i < length - 1 && Character.isSurrogatePair(get(i), get(i + 1))) {
            val codePoint =
                Character.codePointAt(charArrayOf(get(i), get(i + 1)), 0)
            encodeText.append("&#").append(codePoint).append(";")
            // This skips the low surrogate too, so together with the increment below i moves by 2.
            i++
        } else {
            encodeText.append(this[i])
        }
        i++
    }
    return encodeText.toString()
}

fun String.decodeEmojis(): String {
    val index = indexOf('&')
    // With no '&' there is nothing to decode, so the receiver is returned as is.
    if (index == -1) return this
    var i = 0
    var encodeStr: StringBuilder
    var scanIndex: Int
    var charAtScanEnd: Char?
    val decodeText = StringBuilder()
    while (i >= 0 && i < this.length) {
        if (this[i] == '&' && getOrNull(i + 1) == '#') {
            encodeStr = StringBuilder()
            scanIndex = i + 2
            while (scanIndex <= lastIndex && Character.isDigit(this[scanIndex])) {
                encodeStr.append(this[scanIndex])
                if (scanIndex == lastIndex) break
                scanIndex++
            }
            // The entity may be cut off at the end of the text
            charAtScanEnd = getOrNull(scanIndex)
            val codePoint = if (charAtScanEnd == ';' && encodeStr.isNotEmpty()) encodeStr.toString().toIntOrNull() else null
            if (codePoint != null && Character.isValidCodePoint(codePoint)) {
                // Skips "&#", the digits and ';'. Example: "&#65;" advances i by 5.
                i += encodeStr.length + 3
                decodeText.append(Character.toChars(codePoint))
                continue
            } else {
                // Only the '&' is copied, and the chars after it are copied one by one on the next
                // passes.
                decodeText.append("&")
                i++
                continue
            }
        }
        decodeText.append(this[i])
        i++
    }
    return decodeText.toString()
}
