/*
 * Sealed base for AccuracyEmpty and AccuracyImpl, holding a shared GOOD_PRECISION constant.
 */
package ru.bravania.app.inapppopup.rate

sealed class Accuracy {

    companion object {
        const val GOOD_PRECISION = 100L
    }
}
