/*
 * Kinds of popup a screen may allow, each matched to manager classes.
 */
package ru.bravania.app.inapppopup.model

enum class PopupType {
    APP_UPDATE, RATE_APP, SPOTLIGHT, ADVICE
}
