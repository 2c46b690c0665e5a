package ru.bravania.lib.slnet.model.vision

/**
 * @param type тип получаемых файлов из галереи
 * @param startTs начало периода
 * @param offset смещение
 * @param limit количество элементов
 * @param endTs по умолчанию null
 */
data class VisionGalleryRequest(
    val type: GalleryTypeRequest,
    val startTs: Long,
    val offset: Int,
    val limit: Int,
    val endTs: Long? = null
)
