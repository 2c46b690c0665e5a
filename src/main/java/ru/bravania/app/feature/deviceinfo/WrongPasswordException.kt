package ru.bravania.app.feature.deviceinfo

object WrongPasswordException : PasswordCheckException()
