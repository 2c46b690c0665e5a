/*
 * Holds constants for the onboarding view model and mappers that turn story data into onboarding
 * steps.
 */
package ru.bravania.app.onboarding

import ru.bravania.app.onboarding.model.ItemStep
import ru.bravania.sdk.stories.domain.model.StoriesItemImpl
import ru.bravania.sdk.stories.domain.model.StoryItem

private const val TAG = "OnboardingViewModel"

/**
 * Each step stays on screen for 10 seconds.
 */
private const val STEP_SHOW_DELAY_MS = 10_000L

private const val PAUSE_DELAY_MS = 300L

private const val INVALID_INDEX = -1

private const val DEFAULT_INDEX = 0

/**
 * The progress scale runs from 0 to 1000.
 */
private const val MAX_PROGRESS = 1000

private const val DEFAULT_STORIES_PROGRESS_VALUE = 0

private const val BASE_URL = "https://media.onboarding.example/"

private const val ID_STORIES = 1

private const val ID_STORIES_PROGRESS = 2

private const val ID_TOUCH = 3

private const val ID_LOAD_IMAGE = 4

private const val ID_MARK_SLIDE_SHOWN = 5

/**
 * Builds one step per story, in the same order as the stories.
 */
internal fun StoriesItemImpl.mapToView(): List<ItemStep> = stories.map { it.mapToView() }

/**
 * The story path is appended directly to BASE_URL, with no separator or escaping added.
 */
internal fun StoryItem.mapToView(): ItemStep = ItemStep(
    id = id,
    url = BASE_URL + path
)
