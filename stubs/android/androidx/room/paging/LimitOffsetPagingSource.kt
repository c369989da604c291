// A stand-in for room-paging's LimitOffsetPagingSource (the served room-paging 2.8.x needs Room 2.8,
// the app uses Room 2.6.1): pages the source query with LIMIT/OFFSET and invalidates itself when one
// of the named tables changes.
package androidx.room.paging

import android.database.Cursor
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

abstract class LimitOffsetPagingSource<Value : Any> protected constructor(
    private val sourceQuery: RoomSQLiteQuery,
    private val db: RoomDatabase,
    vararg tables: String
) : PagingSource<Int, Value>() {

    private val observer = object : InvalidationTracker.Observer(tables) {
        override fun onInvalidated(tables: Set<String>) = invalidate()
    }
    private val registered = AtomicBoolean(false)

    override val jumpingSupported: Boolean get() = true

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        state.anchorPosition?.let { maxOf(0, it - state.config.initialLoadSize / 2) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(db.queryExecutor.asCoroutineDispatcher()) {
            if (registered.compareAndSet(false, true)) {
                db.invalidationTracker.refreshVersionsSync()
                db.invalidationTracker.addWeakObserver(observer)
            }
            // Unlike room-paging, which counts the rows once, on the first load, and reuses that
            // count for later pages, this stub runs COUNT(*) on every load. It also runs the count
            // and the page query without a shared transaction, while the library runs its first
            // load in one.
            val itemCount = query("SELECT COUNT(*) FROM ( ${sourceQuery.sql} )") {
                if (it.moveToFirst()) it.getInt(0) else 0
            }
            val key = params.key ?: 0
            val limit = if (params is LoadParams.Prepend) minOf(key, params.loadSize) else params.loadSize
            val offset = when (params) {
                is LoadParams.Prepend -> maxOf(0, key - params.loadSize)
                is LoadParams.Append -> key
                is LoadParams.Refresh -> if (key >= itemCount) maxOf(0, itemCount - params.loadSize) else key
            }
            val data = query("SELECT * FROM ( ${sourceQuery.sql} ) LIMIT ? OFFSET ?", limit, offset) { convertRows(it) }
            val nextPos = offset + data.size
            if (invalid) LoadResult.Invalid() else LoadResult.Page(
                data = data,
                prevKey = if (offset <= 0 || data.isEmpty()) null else offset,
                nextKey = if (data.isEmpty() || data.size < limit || nextPos >= itemCount) null else nextPos,
                itemsBefore = offset,
                itemsAfter = maxOf(0, itemCount - nextPos)
            )
        }

    /** Runs [sql] with the source query's arguments followed by [extra] (bound as parameters). */
    private fun <R> query(sql: String, vararg extra: Int, read: (Cursor) -> R): R {
        val q = RoomSQLiteQuery.acquire(sql, sourceQuery.argCount + extra.size)
        q.copyArgumentsFrom(sourceQuery)
        extra.forEachIndexed { i, v -> q.bindLong(sourceQuery.argCount + i + 1, v.toLong()) }
        try {
            return db.query(q).use(read)
        } finally {
            q.release()
        }
    }

    protected abstract fun convertRows(cursor: Cursor): List<Value>
}
