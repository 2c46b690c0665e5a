/*
 * The singleton success case of NewsRequestResult; it carries no data.
 */
package ru.bravania.app.feature.news

object Success : NewsRequestResult()
