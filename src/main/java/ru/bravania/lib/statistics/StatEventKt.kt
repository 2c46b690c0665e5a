@file:JvmName("StatEventKt")

package ru.bravania.lib.statistics

/** Используется для хранения информации о пространстве (space) для аналитических событий. */
internal const val KEY_SPACE_PARAM = "space"
/** Используется для хранения информации об имени текущего экрана. */
internal const val KEY_SCREEN_PARAM = "screen"
/** Используется для хранения информации о элементе на экране. */
internal const val KEY_OBJECT_PARAM = "object"
/** Используется для хранения информации об объекте взаимодействия элемента на экране. */
internal const val KEY_SUBJECT_PARAM = "subject"
/** Используется для хранения информации об имени объекта взаимодействия. */
internal const val KEY_OBJECT_NAME_PARAM = "object_name"
