@file:JvmName("ViewModelProviderFactoryKt")

package ru.bravania.lib.std.mvvm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Scopes the provider to fragment, so its view models live as long as it does.
 */
fun ViewModelProvider.Factory.of(fragment: Fragment): ViewModelProvider = ViewModelProvider(fragment, this)

fun ViewModelProvider.Factory.of(activity: FragmentActivity): ViewModelProvider = ViewModelProvider(activity, this)

/**
 * The same providers for callers that pass the factory as the first argument: of(factory, this).
 */
@JvmName("ofFragment")
fun of(factory: ViewModelProvider.Factory, fragment: Fragment): ViewModelProvider = factory.of(fragment)

@JvmName("ofActivity")
fun of(factory: ViewModelProvider.Factory, activity: FragmentActivity): ViewModelProvider = factory.of(activity)
