/*
 * Fetches the video list from a local HTTP API on a background thread and posts it to LiveData. It
 * also sends playback problem reports as JSON POST bodies.
 */
package com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.viewmodel.video

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

private const val API = "http://127.0.0.1:8080/"

class VideoBean(val videoId: String, val chapterId: String, val videoUrl: String)

class VideoViewModel : ViewModel() {
    val videoHomeListResult = MutableLiveData<List<VideoBean>>()

    fun videoHomeList() = thread {
        // Expects a JSON array of objects that each hold string fields videoId, chapterId and
        // videoUrl; getString throws if one is missing.
        val list = JSONArray(URL(API + "videoHome").readText())
        // postValue is used because this runs off the main thread.
        videoHomeListResult.postValue(List(list.length()) {
            list.getJSONObject(it).run { VideoBean(getString("videoId"), getString("chapterId"), getString("videoUrl")) }
        })
    }

    fun resourceAnomaly(videoId: String, chapterId: String, type: String) = thread {
        (URL(API + "resourceAnomaly").openConnection() as HttpURLConnection).run {
            setRequestProperty("Content-Type", "application/json")
            doOutput = true
            outputStream.write(JSONObject(mapOf("videoId" to videoId, "chapterId" to chapterId, "type" to type)).toString().toByteArray())
            // Reading responseCode sends the request and waits for the reply; the body is never
            // read.
            responseCode
        }
    }
}
