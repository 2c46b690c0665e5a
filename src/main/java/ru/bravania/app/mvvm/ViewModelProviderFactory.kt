package ru.bravania.app.mvvm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Фабрика для создания VM, связанных с Fragment
 */
fun ViewModelProvider.Factory.of(fragment: Fragment): ViewModelProvider = ViewModelProvider(fragment, this)

/**
 * Фабрика для создания VM, связанных с Activity
 */
fun ViewModelProvider.Factory.of(activity: FragmentActivity): ViewModelProvider = ViewModelProvider(activity, this)
