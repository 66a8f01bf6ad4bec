/*
 * Pages through a fixed list of fragments supplied by the caller, with one page per list entry.
 */
package com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.ui.adapter.comic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ComicLabelViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val fragments: List<Fragment>) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = fragments.size
    /**
     * Returns the stored instance at that index; a position past the list's end throws.
     */
    override fun createFragment(position: Int) = fragments[position]
}
