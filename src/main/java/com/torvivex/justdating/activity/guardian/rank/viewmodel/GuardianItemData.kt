/*
 * Holds one ranking entry's data and is Java-serializable. The title defaults to null when it is
 * not given.
 */
package com.torvivex.justdating.activity.guardian.rank.viewmodel

import java.io.Serializable

data class GuardianItemData(
    val userId: String,
    val nickname: String,
    val imageUrl: String,
    val rank: Int,
    val lv: Int,
    val title: String? = null
) : Serializable
