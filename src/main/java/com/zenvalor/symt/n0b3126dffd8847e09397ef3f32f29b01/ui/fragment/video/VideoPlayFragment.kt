/*
 * Plays one video in a VideoView that is the fragment's whole view, and tells a listener when
 * playback completes or fails. setPlay and pause set the play flag and act on the view at once.
 * onResume starts playback only if the flag is set, so a page told to play before its view exists
 * starts when it resumes.
 */
package com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.ui.fragment.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.viewmodel.video.VideoBean

class VideoPlayFragment : Fragment() {
    interface PlayListener {
        fun playComplete(item: VideoPlayFragment)
        fun playError(item: VideoPlayFragment?, code: Int)
    }

    var videoBean: VideoBean? = null
    private var playListener: PlayListener? = null
    private var play = false

    fun setPlayListener(listener: PlayListener) { playListener = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = VideoView(context).apply {
        setVideoPath(videoBean?.videoUrl)
        setOnCompletionListener { playListener?.playComplete(this@VideoPlayFragment) }
        // Returning true marks the error as handled, so VideoView neither shows its own error
        // dialog nor calls the completion listener.
        setOnErrorListener { _, what, _ -> playListener?.playError(this@VideoPlayFragment, what); true }
    }

    override fun onResume() {
        super.onResume()
        if (play) (view as VideoView?)?.start()
    }

    fun setPlay() {
        play = true
        (view as VideoView?)?.start()
    }

    fun pause() {
        play = false
        (view as VideoView?)?.pause()
    }

    companion object {
        fun newInstance(position: Int, bean: VideoBean) = VideoPlayFragment().apply { videoBean = bean }
    }
}
