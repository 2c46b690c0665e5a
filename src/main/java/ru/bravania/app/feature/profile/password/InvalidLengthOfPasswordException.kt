/*
 * Length-rule failure carrying its bounds, which default to 8 and 20 when the thrower passes none.
 */
package ru.bravania.app.feature.profile.password

class InvalidLengthOfPasswordException(
    val minValue: Int = 8,
    val maxValue: Int = 20
) : ChangePasswordException()
