/*
 * Wraps Coil's AsyncImage as a design-system image composable. SLImage chooses a Coil loader,
 * builds a crossfading request for the model and turns Coil's state-typed callbacks into plain
 * no-argument or Throwable callbacks. The image is always clipped to its bounds.
 */
package ru.bravania.app.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import coil.Coil
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest
import ru.bravania.app.designsystem.theme.AppTheme

@SLComposable
@Composable
fun SLImage(
    model: Any?,
    modifier: Modifier = Modifier,
    imageLoader: SLImageLoader? = null,
    contentDescription: String? = null,
    placeholder: Painter? = null,
    error: Painter? = null,
    fallback: Painter? = null,
    onLoading: (() -> Unit)? = null,
    onSuccess: (() -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
) {
    val context = LocalContext.current

    // Only Coil-backed loaders can be handed to AsyncImage; otherwise use the app-wide Coil loader.
    val coilLoader = imageLoader as? CoilImageLoader
    // Any SLImageLoader that is not a CoilImageLoader is ignored here, so its settings do not
    // affect loading.
    val loader = coilLoader?.imageLoader
        ?: Coil.imageLoader(context)

    // A new request is built on each recomposition, and crossfade is on for every image; the model
    // is passed to Coil unchanged.
    val request = ImageRequest.Builder(context)
        .data(model)
        .crossfade(true)
        .build()

    // Each adapter lambda is remembered with its callback as the key, so it is rebuilt only when
    // the caller passes a different function instance. A null callback still gives a lambda that
    // does nothing, and onError passes on the throwable from the error result.
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        imageLoader = loader,
        modifier = modifier,
        placeholder = placeholder,
        error = error,
        fallback = fallback,
        onLoading = remember(onLoading) { { _: AsyncImagePainter.State.Loading -> onLoading?.invoke() } },
        onSuccess = remember(onSuccess) { { _: AsyncImagePainter.State.Success -> onSuccess?.invoke() } },
        onError = remember(onError) { { state: AsyncImagePainter.State.Error -> onError?.invoke(state.result.throwable) } },
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality,
        clipToBounds = true,
    )
}

@Preview
@Composable
private fun SLImagePreview() {
    // The preview is wrapped in AppTheme so that themed styling applies.
    AppTheme {
        SLImage(
            model = "",
        )
    }
}
