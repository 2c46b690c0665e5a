/*
 * Shortcuts for lazy: NONE takes no lock; PUBLICATION may run initializer concurrently, first
 * result wins.
 */
@file:JvmName("LazyJVMKt")

package ru.bravania.lib.std.kotlin

fun <T> lazyNone(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

fun <T> lazyPublic(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
