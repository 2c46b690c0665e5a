package ru.bravania.lib.slid.model.captcha

import com.google.gson.annotations.SerializedName

/* message 'текст сообщения, отображаемого на captcha сервисе',
 sid 'сид сессии для отображения captcha', captchaImg 'адрес изображения для отображения captcha'
  */
class Captcha(
    @SerializedName("message")      val message: String?,
    @SerializedName("captchaSid")   val sid: String?,
    @SerializedName("captchaImg")   val img: String?
)
