package ru.bravania.sdk.news.domain

/**
 * File-private, so other files can declare their own TAG without a clash.
 */
private const val TAG = "NewsInteractor"
