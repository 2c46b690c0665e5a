/*
 * Maps Latin capitals that look like Cyrillic letters to those letters and leaves all other
 * characters unchanged.
 */
package ru.bravania.app.util

/**
 * Replace capital latin symbols with their Cyrillic analogs.
 */
fun String.replaceLatinSymbolsWithCyrillicAnalog(): String {
    // A capital outside the twelve mapped letters, such as 'D', throws IllegalStateException from
    // the mapper.
    return toCharArray().map { char ->
        if (char.isLatinSymbol()) char.capitalizedLatinToCyrillicAnalog() else char
    }.joinToString("")
}

@Throws(IllegalStateException::class)
fun Char.capitalizedLatinToCyrillicAnalog(): Char {
    return when (this) {
        'A' -> '\u0410'
        'B' -> '\u0412'
        'C' -> '\u0421'
        'E' -> '\u0415'
        'H' -> '\u041d'
        'K' -> '\u041a'
        'M' -> '\u041c'
        'T' -> '\u0422'
        'O' -> '\u041e'
        'P' -> '\u0420'
        'X' -> '\u0425'
        'Y' -> '\u0423'
        else -> error("Unsupported symbol: $this")
    }
}

/**
 * Only the ASCII capitals count, so lowercase 'a' is left as it is.
 */
fun Char.isLatinSymbol(): Boolean = this in 'A'..'Z'
