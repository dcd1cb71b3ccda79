/*
 * Turns Room table invalidations into a stream of query results for a Kotlin flow. An observer
 * pushes a signal into a conflated channel. A worker coroutine on Room's query or transaction
 * dispatcher reruns the callable for each signal. The collector receives each result through a
 * rendezvous channel. Conflation merges a burst of invalidations into one pending rerun, and the
 * rendezvous channel keeps the worker waiting until the collector takes each result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.pellavik.ads

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.getQueryDispatcher
import androidx.room.transactionDispatcher
import java.util.concurrent.Callable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

/**
 * Emits the result of [callable] to [collector] once at start and again each time
 * one of [tableNames] is invalidated.
 */
internal suspend fun <R> createFlowCoroutine(
    inTransaction: Boolean,
    db: RoomDatabase,
    tableNames: Array<String>,
    callable: Callable<R?>,
    collector: FlowCollector<R?>
) {
    coroutineScope {
        val invalidationChannel = Channel<Unit>(Channel.CONFLATED)
        val dataChannel = Channel<R?>(Channel.RENDEZVOUS)
        val observer = TableChangeObserver(tableNames, invalidationChannel)

        // trigger the initial load
        invalidationChannel.trySend(Unit)
        val context = if (inTransaction) {
            db.transactionDispatcher
        } else {
            db.getQueryDispatcher()
        }
        // The observer is added inside the worker and removed in finally, so cancelling the
        // collector's scope also unregisters it.
        launch(context) {
            db.invalidationTracker.addObserver(observer)
            try {
                for (signal in invalidationChannel) {
                    // An exception thrown here fails the coroutineScope and is rethrown to the
                    // collector.
                    val result = callable.call()
                    dataChannel.send(result)
                }
            } finally {
                db.invalidationTracker.removeObserver(observer)
            }
        }
        // Neither channel is ever closed, so this flow ends only through cancellation or failure.
        collector.emitAll(dataChannel)
    }
}

/** Signals [invalidationChannel] whenever one of the observed tables changes. */
private class TableChangeObserver(
    tableNames: Array<String>,
    private val invalidationChannel: Channel<Unit>
) : InvalidationTracker.Observer(tableNames) {
    override fun onInvalidated(tables: Set<String>) {
        invalidationChannel.trySend(Unit)
    }
}
