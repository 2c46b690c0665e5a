// Stand-in for androidx.paging:paging-rxjava2, which the registry does not serve (paging-runtime
// 3.3.6 is served). Only the members the app calls are here; they run on paging-runtime and
// kotlinx-coroutines-rx2.
@file:JvmName("PagingRx")

package androidx.paging.rxjava2

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.reactivex.Flowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx2.asFlowable

/**
 * The pager's stream of [PagingData] as a [Flowable].
 */
val <Key : Any, Value : Any> Pager<Key, Value>.flowable: Flowable<PagingData<Value>>
    get() = flow.conflate().asFlowable()

/**
 * Caches the stream in [scope], so a new subscriber gets the pages already loaded instead of
 * loading them again.
 */
fun <T : Any> Flowable<PagingData<T>>.cachedIn(scope: CoroutineScope): Flowable<PagingData<T>> =
    asFlow().cachedIn(scope).asFlowable()
