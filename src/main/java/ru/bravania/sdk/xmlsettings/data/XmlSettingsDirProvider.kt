package ru.bravania.sdk.xmlsettings.data

import java.io.File

/**
 * Провайдер директории, в которой хранятся файлы Xml настроек
 * */
interface XmlSettingsDirProvider {

    /**
     * Возвращает путь до директории с файлами Xml настроек
     * */
    fun getDir(): File
}
