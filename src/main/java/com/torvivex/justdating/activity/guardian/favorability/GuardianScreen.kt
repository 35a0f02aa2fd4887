package com.torvivex.justdating.activity.guardian.favorability

/**
 * The page ChatGuardianInfoActivity shows (ChatGuardianInfoViewModel.favorStatus): the gift gallery or the
 * missions.
 */
sealed class GuardianScreen {
    object GiftScreen : GuardianScreen()

    object MissionScreen : GuardianScreen()
}
