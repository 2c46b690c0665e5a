package ru.bravania.alarmwidget.main.listgeneration
