/*
 * An empty ViewModel with no state or methods of its own.
 */
package com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.viewmodel.ads

import androidx.lifecycle.ViewModel

class AdsViewModel : ViewModel()
