/*
 * Fetches a user profile with a GET request to app_user_profile.php, sending fno and, in one
 * constructor, posts as URL query values, and hands the decoded ProfileEntity to a listener.
 * Success depends only on a return code of exactly 1. Any other code goes to the failure callback
 * together with sysDesc and a block type, and network errors use their own callback.
 */
package com.torvivex.justdating.webservice.task.profile;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.ResponseEntity;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.profile.entity.ProfileEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UserProfileTask extends GetWebServiceTask<ResponseEntity<ProfileEntity>>
{
    private final UserProfileTaskListener listener;

    @Override
    public void onTaskSucceed(ResponseEntity<ProfileEntity> responseEntity)
    {
        // A code of 1 passes the data on without a null check; for example, code 0 or 2 both land
        // in the failure branch.
        if (responseEntity.getReturnCode() == 1) {
            listener.onUserProfileTaskSuccess(responseEntity.getData());
        }
        else {
            // The block type from the reply is forwarded only on failure, next to the code and
            // message.
            listener.onUserProfileTaskFailed(responseEntity.getReturnCode(),responseEntity.getSysDesc(),responseEntity.getBlockType());
        }
    }

    public UserProfileTask(UserProfileTaskListener listener, int fno)
    {
        this.listener = listener;
        // The int form is turned into its decimal text, so fno 42 is sent as fno=42.
        addUrlQuery("fno",String.valueOf(fno));
        setDebug(false);
    }

    /**
     * 获取包含动态的用户资料
     * @param listener
     * @param fno
     * @param posts
     */
    public UserProfileTask(UserProfileTaskListener listener, String fno, int posts)
    {
        this.listener = listener;
        addUrlQuery("fno",fno);
        // posts is sent even when it is 0, so that call puts posts=0 in the query.
        addUrlQuery("posts",String.valueOf(posts));
        setDebug(false);
    }

    public UserProfileTask(UserProfileTaskListener listener, String fno)
    {
        this.listener = listener;
        addUrlQuery("fno",fno);
        setDebug(false);
    }

    @Override
    public String generateServiceUrl()
    {
        return WebServiceHostCenter.getServiceHost("/gt/me/app_user_profile.php");
    }

    @Override
    public Type getResultType()
    {
        return new TypeToken<ResponseEntity<ProfileEntity>>(){}.getType();
    }

    @Override
    public void onTaskFailed(ErrorType errorType)
    {
        listener.onUserProfileTaskNetworkError(errorType);
    }

    public interface UserProfileTaskListener
    {
        void onUserProfileTaskSuccess(ProfileEntity profileEntity);

        void onUserProfileTaskFailed(int eCode, String eMsg, int blockType);

        void onUserProfileTaskNetworkError(ErrorType errorType);
    }
}
