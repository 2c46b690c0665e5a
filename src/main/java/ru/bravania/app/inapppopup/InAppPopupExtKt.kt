@file:JvmName("InAppPopupExtKt")

package ru.bravania.app.inapppopup

import androidx.fragment.app.FragmentManager
import ru.bravania.app.inapppopup.model.AdditionalCredentials
import ru.bravania.app.inapppopup.model.FragmentLaunchSource

/**
 * Функция вернет для любого [T] типа [AdditionalCredentials] его [FragmentLaunchSource].
 * если такой есть в массиве.
 */
inline fun <reified T : AdditionalCredentials> Array<AdditionalCredentials>.launchSource(): FragmentLaunchSource? {
    // Returns the launch source of the first element of type T, or null if there is none.
    return filterIsInstance<T>().firstOrNull()?.fragmentLaunchSource
}

/**
 * Функция вернет для любого [T] типа [AdditionalCredentials] его [FragmentManager].
 * если такой есть в массиве.
 */
inline fun <reified T : AdditionalCredentials> Array<AdditionalCredentials>.fragmentManager(): FragmentManager? {
    // Null if no element of type T exists or it has no launch source.
    return filterIsInstance<T>().firstOrNull()?.fragmentLaunchSource?.fm
}
