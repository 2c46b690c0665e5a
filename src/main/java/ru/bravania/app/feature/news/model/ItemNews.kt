package ru.bravania.app.feature.news.model

import android.os.Parcelable

/**
 * Элемент списка новостей.
 */
sealed class ItemNews : Parcelable
