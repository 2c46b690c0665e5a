/*
 * Contract for running the follow-up action tied to an advice type.
 */
package ru.bravania.app.inapppopup.advice

import ru.bravania.app.inapppopup.advice.model.AdviceType

interface AdviceActionSelector {
    fun selectAction(type: AdviceType)
}
