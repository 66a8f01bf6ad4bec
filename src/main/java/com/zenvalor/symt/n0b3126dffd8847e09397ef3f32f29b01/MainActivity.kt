/*
 * Shows a VideoFragment as the whole screen when the activity is created.
 */
package com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.ui.fragment.video.VideoFragment

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // android.R.id.content is the activity's root content view, so no layout file is needed
        // here.
        supportFragmentManager.beginTransaction().add(android.R.id.content, VideoFragment()).commit()
    }
}
