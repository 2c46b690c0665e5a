/*
 * Steps through an ordered list of spotlight steps with one shared cursor. The constructor's list
 * is the fixed reference order, while a copy-on-write copy is what the cursor indexes, and include
 * and exclude edit that copy only past the cursor. reset restores the copy, and next and skip move
 * the cursor.
 */
package ru.gardavex.sdk.spotlight.domain.router

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

import ru.gardavex.sdk.spotlight.domain.model.SpotlightStep
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepDisabled
import ru.gardavex.sdk.spotlight.domain.model.SpotlightStepType

private const val DEFAULT_STEP_INDEX = 0

class SpotlightRouterImpl(
    private val steps: List<SpotlightStep>
) : SpotlightRouter {

    private val stepList = CopyOnWriteArrayList(steps)
    /**
     * Cursor shared by currentStep, next, skip and setStartStep.
     */
    private val currentStepIndex = AtomicInteger(DEFAULT_STEP_INDEX)

    override val initialItem: SpotlightStep
        get() = stepList.first()

    override val stepCount: Int
        get() = stepList.size - 1

    override val currentStep: SpotlightStep
        get() = stepList[currentIndex]

    override val currentIndex: Int
        get() = currentStepIndex.get()

    /**
     * Undoes every include and exclude, then returns to the first step.
     */
    override fun reset() {
        stepList.clear()
        stepList.addAll(steps)
        currentStepIndex.set(DEFAULT_STEP_INDEX)
    }

    // Index becomes -1 when no step of the given type is present
    override fun setStartStep(type: SpotlightStepType) {
        // The first match wins when several steps share the type.
        stepList.forEachIndexed { index, step ->
            if (step.type == type) {
                currentStepIndex.set(index)
                return
            }
        }
        currentStepIndex.set(-1)
    }

    override fun next(): SpotlightStep {
        // Increments before reading, so the first call after reset returns the second step.
        return stepList[currentStepIndex.incrementAndGet()]
    }

    // Jumps to the disabled step
    override fun skip(): SpotlightStep {
        stepList.forEachIndexed { index, step ->
            if (step is SpotlightStepDisabled) {
                currentStepIndex.set(index)
                return stepList[currentStepIndex.get()]
            }
        }
        currentStepIndex.set(-1)
        return stepList[currentStepIndex.get()]
    }

    // Only steps after the current one are added back
    override fun include(vararg types: SpotlightStepType) {
        val stepTypes = steps.map { it.type }
        types.map { stepTypes.indexOf(it) }.forEach { stepIndex ->
            val position = stepList.count { steps.indexOf(it) < stepIndex }
            if (!stepList.contains(steps[stepIndex]) && position > currentIndex) {
                stepList.add(position, steps[stepIndex])
            }
        }
    }

    // Only steps after the current one are removed
    override fun exclude(vararg types: SpotlightStepType) {
        val stepTypes = steps.map { it.type }
        types.map { stepTypes.indexOf(it) }.forEach { stepIndex ->
            if (stepList.contains(steps[stepIndex]) && stepList.indexOf(steps[stepIndex]) > currentIndex) {
                stepList.remove(steps[stepIndex])
            }
        }
    }
}
