package ru.bravania.app.feature.reminders.create
