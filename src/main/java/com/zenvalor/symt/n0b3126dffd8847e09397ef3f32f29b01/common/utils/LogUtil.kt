/*
 * Forwards debug messages to Android's Log.d and returns its int result.
 */
package com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.common.utils

import android.util.Log

object LogUtil {
    fun d(tag: String, msg: String) = Log.d(tag, msg)
}
