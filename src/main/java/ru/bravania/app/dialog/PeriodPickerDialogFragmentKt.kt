package ru.bravania.app.dialog
