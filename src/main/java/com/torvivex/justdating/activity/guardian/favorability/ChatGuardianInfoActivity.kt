package com.torvivex.justdating.activity.guardian.favorability

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import com.torvivex.justdating.activity.base.BaseActivity
import com.torvivex.justdating.activity.guardian.favorability.screen.GiftListScreen
import com.torvivex.justdating.activity.guardian.favorability.screen.MissionScreen
import com.torvivex.justdating.activity.guardian.favorability.viewmodel.ChatGuardianInfoViewModel
import com.torvivex.justdating.manager.UserPreferences
import com.torvivex.justdating.webservice.ErrorType
import com.torvivex.justdating.webservice.WebServiceTaskManager
import com.torvivex.justdating.webservice.task.gift.GiftGalleryTask
import com.torvivex.justdating.webservice.task.gift.GiftListTask
import com.torvivex.justdating.webservice.task.gift.SendGiftTask
import com.torvivex.justdating.webservice.task.gift.entity.GiftGalleryEventItemEntity
import com.torvivex.justdating.webservice.task.gift.entity.GiftItemEntity
import com.torvivex.justdating.webservice.task.gift.entity.SendGiftResponseEntity
import com.torvivex.justdating.webservice.task.profile.entity.ChatOnlineFavorEntity

/**
 * Guardian info of a chat partner (ActivityNavigator.openChatGuardianInfo): the partner's id and photo and the
 * favor entity come as extras; the gift gallery (common gifts and event groups) is loaded with GiftGalleryTask.
 * The page follows the view model's favorStatus: the gift list, or, while the favor entity is open and the member
 * hosts the chat bar, the missions with the gifts of GiftListTask, whose send button sends the chosen gift with SendGiftTask.
 */
class ChatGuardianInfoActivity : BaseActivity(), GiftGalleryTask.GiftGalleryTaskListener,
    SendGiftTask.SendGiftTaskListener, GiftListTask.GiftListTaskListener {

    private val viewModel by viewModels<ChatGuardianInfoViewModel>()

    private var targetId = ""
    private var favorEntity: ChatOnlineFavorEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        targetId = intent.getStringExtra("INPUT_STRING_TARGET_ID").orEmpty()
        viewModel.setTargetId(targetId)
        viewModel.setTargetPhotoUrl(intent.getStringExtra("INPUT_STRING_TARGET_PHOTO_URL").orEmpty())
        favorEntity = intent.getSerializableExtra("INPUT_CHAT_ONLINE_FAVOR") as? ChatOnlineFavorEntity
        favorEntity?.let {
            viewModel.setFavorLevel(it.favorLV)
            viewModel.setUpgradeRatio(it.upgradeRatio)
        }
        setContent {
            MaterialTheme {
                val screen by viewModel.favorStatus
                when (screen) {
                    GuardianScreen.GiftScreen -> GiftListScreen(viewModel)
                    GuardianScreen.MissionScreen -> MissionScreen(viewModel, onSendClick = ::sendGift)
                }
            }
        }
        WebServiceTaskManager.getInstance().startTask(
            GiftGalleryTask(targetId, UserPreferences.getInstance().memberId, this), this
        )
        // An open favor (the chat's favorability is on) shows the missions, with the gifts to send there.
        if (favorEntity?.open == 1) {
            WebServiceTaskManager.getInstance().startTask(
                GiftListTask(targetId, UserPreferences.getInstance().memberId, this), this
            )
        }
    }

    override fun onGiftListTaskSucceed(entity: ArrayList<GiftItemEntity>) {
        viewModel.setGiftData(null, entity)
        favorEntity?.let {
            viewModel.setFavorData(emptyList(), emptyList(), null, it, emptyList(),
                UserPreferences.getInstance().defaultInitEntity.wineDrop.toLong())
        }
        // Only a chat-bar host's missions are filled (the gifts' layer); anyone else keeps the gift gallery.
        if (UserPreferences.getInstance().chatBarVip) {
            viewModel.favorStatus.value = GuardianScreen.MissionScreen
        }
    }

    override fun onGiftListTaskFailed(returnCode: Int, sysDesc: String?) {
        showErrorDialog(returnCode, sysDesc)
    }

    override fun onGiftListTaskNetworkError(errorType: ErrorType) {
        handleNetworkError(errorType, false)
    }

    private fun sendGift(giftId: String, msg: String) {
        val giftItem = viewModel.giftItems().firstOrNull { it.giftId == giftId } ?: return
        WebServiceTaskManager.getInstance().startTask(
            SendGiftTask(targetId, UserPreferences.getInstance().memberId, giftId, 1, giftItem, this), this
        )
    }

    override fun onGiftGalleryTaskSucceed(
        items: ArrayList<GiftItemEntity>,
        eventItems: ArrayList<GiftGalleryEventItemEntity>
    ) {
        viewModel.setGiftGalleryData(items, eventItems)
    }

    override fun onGiftGalleryTaskFailed(returnCode: Int, sysDesc: String?) {
        showErrorDialog(returnCode, sysDesc)
    }

    override fun onGiftGalleryTaskNetworkError(errorType: ErrorType) {
        handleNetworkError(errorType, false)
    }

    override fun onSendGiftTaskSucceed(entity: SendGiftResponseEntity, giftItem: GiftItemEntity, giftQty: Int) {
        // the gift went out: the gallery is read again for the new counts
        WebServiceTaskManager.getInstance().startTask(
            GiftGalleryTask(targetId, UserPreferences.getInstance().memberId, this), this
        )
    }

    override fun onSendGiftTaskFailed(returnCode: Int, sysDesc: String?) {
        showErrorDialog(returnCode, sysDesc)
    }

    override fun onSendGiftTaskNetworkError(errorType: ErrorType) {
        handleNetworkError(errorType, false)
    }
}
