/*
 * Limits and regex lookaheads that ValidationUtils.validatePassword checks passwords against.
 */
package ru.bravania.lib.slid.validation

/**
 * Both length bounds are inclusive: lengths 8 and 20 pass, 7 and 21 fail.
 */
internal const val PASSWORD_LEN_MIN = 8
internal const val PASSWORD_LEN_MAX = 20

internal const val ANY_DIGIT = "(?=.*[0-9])"
internal const val ANY_LETTERS_LOWERCASE = "(?=.*[a-zа-я])"
internal const val ANY_LETTERS_UPPERCASE = "(?=.*[A-ZА-Я])"
internal const val ANY_SPECIAL_CHARACTERS = "(?=.*[!@#\$%^&*()_+=\\-\\[\\];.~><?':/\\\\])"

/**
 * A password must match at least 3 of these 4 character-class lookaheads.
 */
internal const val REQUIREMENTS_COUNT = 4
internal const val REQUIREMENTS_COMPLY_COUNT = 3

internal const val NO_ITEMS_SIZE = 0
internal const val SINGLE_ITEM_SIZE = 1
