/*
 * Declares an empty class with no members, fields or behaviour.
 */
package ru.bravania.app.feature.news.model

class ItemNewsFullInfoExternalSyntheticBackport0
