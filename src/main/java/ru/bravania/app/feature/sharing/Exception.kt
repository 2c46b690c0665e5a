/*
 * Inside this package, plain Exception names this sealed class, not kotlin.Exception.
 */
package ru.bravania.app.feature.sharing

sealed class Exception : SharingException()
