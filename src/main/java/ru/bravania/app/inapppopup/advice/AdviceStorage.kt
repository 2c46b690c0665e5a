package ru.bravania.app.inapppopup.advice

import ru.bravania.app.inapppopup.advice.model.Advice
import ru.bravania.app.inapppopup.advice.model.AdviceType

interface AdviceStorage {
    /**
     * Always returns an Advice; callers copy it, change fields and write back.
     */
    fun getAdvice(type: AdviceType): Advice
    fun setAdvice(advice: Advice)
}
