/*
 * Parcelable sealed base for SMS fallback variants such as SmsFallbackEmpty.
 */
package ru.bravania.app.cmd

import android.os.Parcelable

sealed class SmsFallback : Parcelable
