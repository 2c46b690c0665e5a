// Stand-in for androidx.paging:paging-rxjava2, which the registry does not serve (paging-runtime
// 3.3.6 is served). Only the members the app calls are here; they run on paging-runtime and
// kotlinx-coroutines-rx2.
package androidx.paging.rxjava2

import androidx.paging.PagingSource
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/**
 * A [PagingSource] whose pages are loaded by an RxJava [Single].
 */
abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> =
        loadSingle(params).await()
}
