/*
 * SMS status; WizardRouterImpl moves a monitoring step on only when SENT.
 */
package ru.bravania.sdk.wizard.domain.model

enum class SmsState {
    COMPOSE,
    SENT,
}
