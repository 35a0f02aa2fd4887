/*
 * Composable item body for a lazy list: calls SpecialMissionItem with the captured view model and
 * entity, then adds a spacer.
 */
package com.torvivex.justdating.activity.guardian.favorability.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvivex.justdating.activity.guardian.favorability.viewmodel.ChatGuardianInfoViewModel
import com.torvivex.justdating.webservice.task.gift.entity.SpecialMissionSpecialEntity

/**
 * Both values are fixed at construction and read on every invoke.
 */
internal class MissionScreenMissionListClosure1x10x1x1(
    private val viewModel: ChatGuardianInfoViewModel,
    private val specialEntity: SpecialMissionSpecialEntity
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        SpecialMissionItem(viewModel, specialEntity)
        // Adds an 8 dp vertical gap after the mission item.
        Spacer(Modifier.height(8.dp))
    }
}
