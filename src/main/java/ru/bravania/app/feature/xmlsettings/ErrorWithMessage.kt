/*
 * A load error that carries its own text, with the caller choosing whether dismissal finishes the
 * activity.
 */
package ru.bravania.app.feature.xmlsettings

data class ErrorWithMessage(val message: String, override val finishOnDismiss: Boolean) :
        LoadSettingsError(finishOnDismiss)
