/*
 * Singleton Accuracy case with no radius, so every empty value is the same object.
 */
package ru.bravania.app.inapppopup.rate

object AccuracyEmpty : Accuracy()
