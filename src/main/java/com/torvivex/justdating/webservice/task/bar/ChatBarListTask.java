/*
 * Posts a form request for the chat bar user list and routes the parsed reply to a listener
 * through one of five callbacks. The first page is chosen by a tag sent as the opt form field;
 * later pages reuse a paging cursor taken from the previous reply. A reply counts as successful
 * only when its return code is 0 or 1, and successful replies are then split into empty,
 * first-page and next-page results. Whether this is the first page is decided only by whether a
 * cursor was passed in, and that flag goes with the failure callbacks as well.
 */
package com.torvivex.justdating.webservice.task.bar;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.PostFormDataWebServiceTask;
import com.torvivex.justdating.webservice.task.bar.entity.ChatBarUserResponseEntity;

import java.lang.reflect.Type;

public class ChatBarListTask extends PostFormDataWebServiceTask<ChatBarUserResponseEntity> {
    /**
     * The caller-supplied listener receives every outcome; a null listener would throw at the
     * first callback.
     */
    private final ChatBarListTaskListener listener;
    private final String nextPage;

    /**
     * Pass a null or empty nextPage for the first page, which sends tag; otherwise pass the cursor
     * from the previous reply's getNextPage(), and tag is ignored.
     */
    public ChatBarListTask(ChatBarListTaskListener listener, String tag, String nextPage) {
        this.listener = listener;
        this.nextPage = nextPage;
        // For example, nextPage "" sends opt=tag, while a non-empty cursor skips opt and calls
        // setNextUri with the cursor instead.
        if (StringUtils.isEmpty(nextPage)) {
            add("opt", tag);
        } else {
            setNextUri(nextPage);
        }
        // Debug is switched off for every instance of this task.
        setDebug(false);
    }

    @Override
    public void onTaskSucceed(ChatBarUserResponseEntity response) {
        // Return codes 0 and 1 both pass; any other code, such as 2, goes to the failure callback
        // with the server's sysDesc and the first-page flag.
        if (response.getReturnCode() != 0 && response.getReturnCode() != 1) {
            listener.onChatBarListTaskFailed(response.getReturnCode(), response.getSysDesc(), isFirstPage());
            return;
        }
        // An empty or missing user list reports as empty on any page, so the listener still gets
        // the reply and its next cursor.
        if (response.getData() == null || response.getData().isEmpty()) {
            listener.onChatBarListTaskEmpty(response, response.getNextPage());
        } else if (isFirstPage()) {
            listener.onChatBarListTaskFirstPageSuccess(response, response.getNextPage());
        } else {
            listener.onChatBarListTaskNextPageSuccess(response, response.getNextPage());
        }
    }

    /**
     * True only when the task was built without a cursor, matching the branch taken in the
     * constructor.
     */
    private boolean isFirstPage() {
        return StringUtils.isEmpty(nextPage);
    }

    @Override
    public String generateServiceUrl() {
        // The fixed endpoint path is resolved against the host that WebServiceHostCenter supplies.
        return WebServiceHostCenter.getServiceHost("/chat_online/chatLists.php");
    }

    @Override
    public Type getResultType() {
        // Gson parses the reply into this class, whose data slot is a list of
        // ChatBarUserDataEntity.
        return ChatBarUserResponseEntity.class;
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        // Network errors are passed on along with the first-page flag so the listener can tell an
        // initial load from a paging load.
        listener.onChatBarListTaskNetworkError(errorType, isFirstPage());
    }

    /**
     * Each success callback also receives the reply's next cursor, which a caller can feed back
     * into a new task to load the following page.
     */
    public interface ChatBarListTaskListener {
        void onChatBarListTaskFirstPageSuccess(ChatBarUserResponseEntity chatBarUserResponseEntity, String nextPage);

        void onChatBarListTaskNextPageSuccess(ChatBarUserResponseEntity chatBarUserResponseEntity, String nextPage);

        void onChatBarListTaskEmpty(ChatBarUserResponseEntity chatBarUserResponseEntity, String nextPage);

        void onChatBarListTaskNetworkError(ErrorType errorType, boolean isFirstPage);

        void onChatBarListTaskFailed(int returnCode, String sysDesc, boolean isFirstPage);
    }
}
