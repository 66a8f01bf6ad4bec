/*
 * Declares file-private constants: a source tag string, two counts, a one-second millisecond
 * timeout and a request code.
 */
package com.zenvalor.symt.n0b3126dffd8847e09397ef3f32f29b01.ui.fragment.ai

private const val ROLE_COMPANION_PURCHASE_SOURCE = "role_companion"

private const val ROLE_ICONS_PER_AD = 2

private const val LOCK_AD_TASK_COUNT = 3

private const val RECHARGE_DECISION_TIMEOUT_MILLIS = 1_000L

private const val ROLE_RECHARGE_REQUEST_CODE = 0x5D
