/*
 * Holds fixed word-stem lists for turning on and turning off, each stem optionally tied to a
 * default Command, plus three spellings of SMS in Latin and Cyrillic.
 */
package ru.bravania.app.speechwidget.model

internal object Phrases {
    val TURN_ON_PATTERN = listOf(
        Phrase("включ"),
        Phrase("постав", Command.ARM),
        Phrase("закр", Command.ARM),
        Phrase("завест", Command.IGN),
        Phrase("запус", Command.IGN),
        Phrase("прогре", Command.WEBASTO)
    )
    val TURN_OFF_PATTERN = listOf(
        Phrase("выключ"),
        Phrase("отключ"),
        Phrase("откр", Command.ARM),
        Phrase("снят", Command.ARM),
        Phrase("останов", Command.IGN),
        Phrase("заглуш", Command.IGN)
    )

    val BY_SMS = listOf("sms", "смс", "эсэмэс")
}
