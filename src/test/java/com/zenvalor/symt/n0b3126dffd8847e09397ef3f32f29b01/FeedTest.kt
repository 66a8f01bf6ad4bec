package com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01

import android.widget.VideoView
import com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.ui.fragment.video.VideoFragment
import org.json.JSONArray
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class FeedTest {
    private val feed = buildActivity(MainActivity::class.java).setup().get().supportFragmentManager.fragments[0] as VideoFragment

    /**
     * Polls up to 99 times, sleeping 50 ms and draining the main looper between tries so
     * background threads can finish, for about 5 seconds before failing.
     */
    private fun until(check: () -> Boolean) {
        repeat(99) {
            if (check()) return
            Thread.sleep(50)
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks()
        }
        fail()
    }

    private fun video(i: Int) = feed.fragments[i].view as VideoView?
    private fun playing(i: Int) = video(i)?.isPlaying == true
    /**
     * Reads the stored reports back with a GET on the same path the app POSTs to.
     */
    private fun reports() = JSONArray(URL("http://127.0.0.1:8080/resourceAnomaly").readText())

    @Test
    fun feedPlaysSelectedPageAndMovesOn() {
        until { feed.fragments.size == 3 && playing(0) }
        assertFalse(playing(1))
        shadowOf(video(0)).onCompletionListener.onCompletion(null)
        until { playing(1) && !playing(0) }
        feed.requireFragmentManager().beginTransaction().hide(feed).commitNow()
        assertFalse(playing(1))
    }

    @Test
    fun lastPageLoadsMoreAndRefreshRebuilds() {
        until { feed.fragments.size == 3 }
        feed.binding!!.viewPager.currentItem = 2
        until { feed.fragments.size == 6 }
        val first = feed.fragments[0]
        feed.binding!!.refreshLayout.autoRefresh()
        until { feed.fragments[0] !== first }
    }

    @Test
    fun playbackErrorIsReported() {
        val count = reports().length()
        until { video(0) != null }
        shadowOf(video(0)).onErrorListener.onError(null, 1, 0)
        until { reports().length() > count }
        val report = reports().getJSONObject(count)
        // report::get returns the raw JSON value, so the first video's ids must come back as the
        // strings 1 and 11.
        assertEquals(listOf("1", "11", "视频"), listOf("videoId", "chapterId", "type").map(report::get))
    }
}
