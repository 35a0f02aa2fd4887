/*
 * Saves chat bar settings as a form POST to one endpoint, in one of two modes chosen by the
 * constructor. The entity constructor sends opt=multiple with the six status and setting values.
 * The int constructor sends opt=set_open with chat_online_open and sets isWineDropsSetting, which
 * the success callback passes back so one listener can tell the two saves apart. Only return code
 * 1 is success.
 */
package com.torvivex.justdating.webservice.task.setting;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.init.entity.ChatBarSettingEntity;

import java.lang.reflect.Type;

public class SettingChatBarTask extends PostFormDataWebServiceTask<ResponseEntity<Void>> {


	private final SettingChatBarTaskListener listener;
	/**
	 * Not final because only the second constructor sets it; the first leaves the default false.
	 */
	private boolean isWineDropsSetting;

	@Override
	public void onTaskSucceed(ResponseEntity<Void> response) {
		if (response.getReturnCode() == 1) {
			listener.onSettingChatBarTaskSuccess(isWineDropsSetting);
		} else {
			listener.onSettingChatBarTaskFailed(response.getReturnCode(),
					response.getSysDesc());
		}
	}

	public SettingChatBarTask(SettingChatBarTaskListener listener,
							  ChatBarSettingEntity entity) {
		this.listener = listener;
		this.add("opt", "multiple");
		this.add("video_status", String.valueOf(entity.getVideoStatus()));
		this.add("voice_status", String.valueOf(entity.getVoiceStatus()));
		this.add("setting_chat", String.valueOf(entity.getSettingChat()));
		this.add("setting_video", String.valueOf(entity.getSettingVideo()));
		this.add("setting_voice", String.valueOf(entity.getSettingVoice()));
		// The setting_free key carries the entity's message-free setting, the one wire name that
		// differs from its getter.
		this.add("setting_free", String.valueOf(entity.getSettingMessageFree()));
		this.setDebug(false);
	}

	public SettingChatBarTask(SettingChatBarTaskListener listener,
			int chatOnlineOpen) {
		this.listener = listener;
		isWineDropsSetting = true;
		this.add("opt", "set_open");
		// The int is sent as its decimal text, so 1 becomes the string "1".
		this.add("chat_online_open", String.valueOf(chatOnlineOpen));
		this.setDebug(false);
	}

	@Override
	public String generateServiceUrl() {
		return WebServiceHostCenter
				.getServiceHost("/chat_online/app_setting.php");
	}

	@Override
	public Type getResultType() {
		// The raw class takes data of any shape; only the return code and description are read.
		return ResponseEntity.class;
	}

	@Override
	public void onTaskFailed(ErrorType errorType) {
		listener.onSettingChatBarTaskNetworkError(errorType);
	}

	public interface SettingChatBarTaskListener {

		void onSettingChatBarTaskSuccess(boolean isWineDropsSetting);

		void onSettingChatBarTaskFailed(int returnCode, String message);

		void onSettingChatBarTaskNetworkError(ErrorType errorType);
	}

}
