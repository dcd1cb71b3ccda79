/*
 * Exercises the view model against the real Room database under Robolectric. Each test starts from
 * a fresh database and calls the view model as the screens do. It then drives the main looper
 * until callbacks and LiveData values arrive, and only then asserts.
 */
package app.cast.data

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import apps.casttv.screenmirroring.chromecast.TestHost
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The playlist and recent-video data layer on the real Room database, as the screens call it. */
@RunWith(RobolectricTestRunner::class)
class CastDataTest {
    private lateinit var viewModel: CastViewModel

    @Before
    fun setUp() {
        TestHost.freshDatabase()
        viewModel = ViewModelFactory(RuntimeEnvironment.getApplication())
            .create(CastViewModel::class.java)
    }

    /**
     * Polls up to 500 times, idling the main looper each round so work posted back from Room's
     * threads is delivered; with 10 ms sleeps, that is about five seconds.
     */
    private fun <T> waitFor(what: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun <T> LiveData<T>.await(check: (T) -> Boolean): T {
        var seen: T? = null
        val observer = Observer<T> { seen = it }
        // Observed forever because the test has no lifecycle owner; removed in finally so later
        // awaits do not keep writing a stale value.
        observeForever(observer)
        try {
            // Each emitted value replaces seen, so this waits until the latest value passes the
            // check, for example a non-empty list.
            return waitFor { seen?.takeIf(check) }
        } finally {
            removeObserver(observer)
        }
    }

    /**
     * Turns a callback-style call into a value: the callback stores the result, and waitFor
     * returns it once it is set.
     */
    private fun bool(call: (BoolCallback) -> Unit): Boolean {
        var result: Boolean? = null
        call(BoolCallback { result = it })
        return waitFor { result }
    }

    private fun long(call: (LongCallback) -> Unit): Long {
        var result: Long? = null
        call(LongCallback { result = it })
        return waitFor { result }
    }

    @Test
    fun playlistNamesAreCreatedCheckedAndRenamed() {
        assertEquals(false, bool { viewModel.hasPlayListName("Party", it) })
        val id = long { viewModel.insertPlayListName(PlaylistName(null, "Party"), it) }
        // The row id returned by insert becomes the name's id, which shows that the insert
        // happened and which key it got.
        assertEquals(listOf(PlaylistName(id.toInt(), "Party")), viewModel.playListNames.await { it.isNotEmpty() })
        assertEquals(true, bool { viewModel.hasPlayListName("Party", it) })

        viewModel.updatePlayListNameById("Road trip", id.toInt())
        viewModel.playListNames.await { it.map { n -> n.name } == listOf("Road trip") }
        assertEquals(false, bool { viewModel.hasPlayListName("Party", it) })
    }

    @Test
    fun playlistItemsAreRefusedTwiceAndGoWithTheirPlaylist() {
        val party = long { viewModel.insertPlayListName(PlaylistName(null, "Party"), it) }.toInt()
        val other = long { viewModel.insertPlayListName(PlaylistName(null, "Other"), it) }.toInt()
        long { viewModel.insertPlayList(Playlist(null, party, "/m/a.mp4", "1000", "video/mp4", "video"), it) }
        long { viewModel.insertPlayList(Playlist(null, other, "/m/b.mp3", "2000", "audio/mpeg", "audio"), it) }

        // hasPlayList matches the path and the playlist together, so the same file is absent from
        // another playlist.
        assertEquals(true, bool { viewModel.hasPlayList("/m/a.mp4", party, it) })
        assertEquals(false, bool { viewModel.hasPlayList("/m/a.mp4", other, it) })

        // Deleting the name must also remove its items: the party query is awaited until empty,
        // while the other playlist keeps its item.
        viewModel.deletePlayListNameById(party)
        viewModel.playListNames.await { it.map { n -> n.name } == listOf("Other") }
        viewModel.repository.dao.getPlaylistItems(party).asLiveData().await { it.isEmpty() }
        assertEquals(true, bool { viewModel.hasPlayList("/m/b.mp3", other, it) })
    }

    @Test
    fun recentVideosListOneRowPerPathNewestFirstAndAreRemoved() {
        for (path in listOf("/m/a.mp4", "/m/b.mp4", "/m/a.mp4", "/m/c.mp4")) {
            // long waits for each insert's callback, so every insert finishes before the next one
            // starts and the rows keep this order.
            long { viewModel.viewModelScope.launch { viewModel.repository.insertRecentVideos(RecentVideo(null, path, "1000", "video/mp4"), it) } }
        }
        val paths = viewModel.recentVideos.await { it.size == 3 }.map { it.path }
        // Re-inserting a.mp4 after b.mp4 moves it ahead of b, giving three rows for four inserts,
        // newest first.
        assertEquals(listOf("/m/c.mp4", "/m/a.mp4", "/m/b.mp4"), paths)

        viewModel.viewModelScope.launch { DeleteRecentVideosByPath(viewModel, "/m/a.mp4")() }
        viewModel.recentVideos.await { it.map { v -> v.path } == listOf("/m/c.mp4", "/m/b.mp4") }

        viewModel.viewModelScope.launch { DeleteAllRecentVideos(viewModel)() }
        viewModel.recentVideos.await { it.isEmpty() }
    }
}
