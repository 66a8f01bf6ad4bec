/*
 * A hand-written view binding for the fragment_video layout, whose root is a SmartRefreshLayout
 * wrapping a ViewPager2 found by id.
 */
package com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.R

class FragmentVideoBinding(val refreshLayout: SmartRefreshLayout) : ViewBinding {
    override fun getRoot() = refreshLayout
    /**
     * Looked up at construction; the !! throws if the layout has no view with id viewPager.
     */
    val viewPager = refreshLayout.findViewById<ViewPager2>(R.id.viewPager)!!

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) =
            FragmentVideoBinding(inflater.inflate(R.layout.fragment_video, container, attach) as SmartRefreshLayout)
    }
}
