/*
 * Data-binding adapters for the news screens. Two load an image URI into a SimpleDraweeView: one
 * uses the URI as given, the other builds it from BASE_URL. The third passes bound data into a
 * RecyclerView's BindableAdapter.
 */
@file:JvmName("NewsBindingKt")

package ru.bravania.app.feature.news

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView

import ru.bravania.app.ui.adapter.BindableAdapter

private const val BASE_URL = "https://news-media.example/"
const val PREVIEW_ENDPOINT = "/preview.png"
const val PICTURE_ENDPOINT = "/news.png"

@BindingAdapter("imageSrc")
fun setImage(imageView: SimpleDraweeView, url: String) {
    imageView.setImageURI(url)
}

@BindingAdapter("imagePreview")
fun setImagePreview(imageView: SimpleDraweeView, url: String) {
    // BASE_URL ends in a slash and PREVIEW_ENDPOINT begins with one. So for url "42" the loaded
    // URI is BASE_URL followed by "42/preview.png", and url should carry no slashes at either end.
    imageView.setImageURI(BASE_URL + url + PREVIEW_ENDPOINT)
}

@Suppress("UNCHECKED_CAST")
@BindingAdapter("news")
fun <T> setRecyclerViewNews(recyclerView: RecyclerView, data: T) {
    with(recyclerView) {
        (adapter as? BindableAdapter<T>)?.run {
            setData(data)
        }
    }
}
