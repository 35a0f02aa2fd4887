/*
 * Carries one photo rating built by submitRating: target, message, special task, photo and score.
 */
package com.torvivex.justdating.activity.guardian.favorability.viewmodel

import java.io.Serializable

data class RatingEntity(
    val targetId: String = "",
    val msg: String = "",
    val specialTaskId: String = "",
    val photoUrl: String = "",
    val rating: Int = 0,
) : Serializable
