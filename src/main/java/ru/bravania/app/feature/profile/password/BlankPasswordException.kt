/*
 * Marks a blank password as one case of the sealed ChangePasswordException hierarchy.
 */
package ru.bravania.app.feature.profile.password

class BlankPasswordException : ChangePasswordException()
