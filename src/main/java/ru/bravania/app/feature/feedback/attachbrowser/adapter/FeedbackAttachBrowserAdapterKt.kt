/*
 * Declares a single string constant that is private to this file.
 */
package ru.bravania.app.feature.feedback.attachbrowser.adapter

private const val ZIP = "zip"
