/*
 * Sealed root of the news request outcomes: Success or one of the Error cases.
 */
package ru.bravania.app.feature.news

sealed class NewsRequestResult
