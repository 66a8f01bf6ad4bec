/*
 * Keeps one AdsViewModel in a companion object, so the whole process shares a single instance.
 */
package com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01

import android.app.Application
import com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.viewmodel.ads.AdsViewModel

class App : Application() {
    companion object {
        val adsViewModel = AdsViewModel()
    }
}
