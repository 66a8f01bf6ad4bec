/*
 * Shows a vertical, swipeable feed of videos, with one page per video. initData turns the pager
 * vertical, wires pull-to-refresh and asks the view model for the list. Each list the observer
 * receives becomes VideoPlayFragment pages. After a refresh these pages replace the current ones;
 * otherwise they are appended. The pager adapter is then rebuilt and the saved page is reselected.
 * A page-change callback, registered only on the first result, plays the selected page, pauses its
 * neighbours and requests more videos once the last page is reached.
 */
package com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.ui.fragment.video

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.App
import com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.common.base.BaseFragment
import com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.common.utils.LogUtil
import com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.databinding.FragmentVideoBinding
import com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.ui.adapter.comic.ComicLabelViewPagerAdapter
import com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.viewmodel.ads.AdsViewModel
import com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.viewmodel.video.VideoViewModel

class VideoFragment : BaseFragment<FragmentVideoBinding, VideoViewModel>(),
    View.OnClickListener {
    private val TAG = "VideoFragment"
    var isAdsShow = 0
    private var comicLabelViewPagerAdapter: ComicLabelViewPagerAdapter? = null
    /**
     * Position of the selected page, updated by the page callback and reselected after every
     * adapter rebuild.
     */
    var page = 0
    /**
     * When true, the next list result replaces all pages; when false, it is appended. Set by
     * initData and pull-to-refresh, cleared when the last page is reached.
     */
    var refresh = false
    /**
     * Shared by the adapter and both callbacks, so its indices must match pager positions.
     */
    val fragments = mutableListOf<Fragment>()
    val ADS_NUM = 5
    private val adsViewModel: AdsViewModel by lazy { App.adsViewModel }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoBinding {
        return FragmentVideoBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<VideoViewModel> {
        return VideoViewModel::class.java
    }

    override fun initObserver() {
        with(viewModel) {
            videoHomeListResult.observe(this@VideoFragment) {
                LogUtil.d(TAG, "comicBookshelfResult: $it")
                if (refresh) {
                    fragments.clear()
                }
                for (i in 0 until it.size) {
                    // i restarts at 0 for each result, so it is the index within this batch, not
                    // the pager position.
                    val fragment = VideoPlayFragment.newInstance(i, it[i])
                    fragment.setPlayListener(object : VideoPlayFragment.PlayListener {
                        override fun playComplete(item: VideoPlayFragment) {
                            // Auto-advances without animation when a video finishes; on the last
                            // page nothing happens.
                            if (binding?.viewPager!!.currentItem < fragments.size - 1) binding?.viewPager!!.setCurrentItem(
                                binding?.viewPager!!.currentItem + 1, false
                            )
                        }

                        override fun playError(item: VideoPlayFragment?, code: Int) {
                            // Missing fragment, bean or ids fall back to empty strings.
                            viewModel?.resourceAnomaly(item?.videoBean?.videoId ?: "", item?.videoBean?.chapterId
                                ?: "", "视频")
                        }

                    })
                    fragments.add(fragment)
                }
                // Read before the new adapter is assigned, so the page callback is added only once
                // instead of once per batch.
                val firstResult = binding?.viewPager!!.adapter == null
                binding?.viewPager!!.adapter =
                    activity?.let { ComicLabelViewPagerAdapter(it.supportFragmentManager, it.lifecycle, fragments) }
                // Keeps the user on the page they were watching after a batch is appended.
                binding?.viewPager!!.setCurrentItem(page, false)
                if (firstResult) binding?.viewPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        page = position
                        (fragments[position] as VideoPlayFragment).setPlay()
                        // Pausing both neighbours leaves only the selected page playing.
                        if (position > 0) {
                            (fragments[position - 1] as VideoPlayFragment).pause()
                        }
                        if (position < fragments.size - 1) {
                            (fragments[position + 1] as VideoPlayFragment).pause()
                        }
                        // With 10 pages, selecting position 9 requests the next batch, which is
                        // appended as positions 10 and up.
                        if (position == fragments.size - 1) {
                            refresh = false
                            viewModel?.videoHomeList()
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        // Pauses the neighbours again once scrolling settles, in case a swipe left
                        // one running.
                        if (state == ViewPager2.SCROLL_STATE_IDLE) {
                            if (page > 0) {
                                (fragments[page - 1] as VideoPlayFragment).pause()
                            }
                            if (page < fragments.size - 1) {
                                (fragments[page + 1] as VideoPlayFragment).pause()
                            }
                        }
                    }
                })
            }
        }
    }

    override fun initData() {
        super.initData()
        binding?.viewPager!!.orientation = RecyclerView.VERTICAL
        binding?.refreshLayout!!.setOnRefreshListener {
            refresh = true
            viewModel?.videoHomeList()
            // The spinner is closed immediately, without waiting for the result.
            it.finishRefresh()
        }
        // The first load counts as a refresh, so the list starts empty.
        refresh = true
        viewModel?.videoHomeList()
    }

    override fun onClick(v: View) {
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.e("隐藏显示", "" + hidden)
        // Only hiding is handled: the current page is paused, and nothing here resumes it when the
        // fragment is shown again.
        if (hidden) {
            if (fragments.size > 0) {
                (fragments[binding?.viewPager!!.currentItem] as VideoPlayFragment).pause()
            }
        }
    }
}
