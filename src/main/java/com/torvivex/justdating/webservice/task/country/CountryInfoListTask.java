/*
 * Fetches country entries with a GET carrying opt=get_local and reports them, together with a
 * reCAPTCHA type, to a listener. Unlike the other tasks in this package, the reply is read into
 * CountryInfoResponseEntity rather than ResponseEntity, since it carries a captcha type beside the
 * return code, data and description. onTaskSucceed and onTaskFailed each end in one callback.
 */
package com.torvivex.justdating.webservice.task.country;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.country.entity.CountryInfoEntity;
import com.torvivex.justdating.webservice.task.country.entity.CountryInfoResponseEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class CountryInfoListTask extends GetWebServiceTask<CountryInfoResponseEntity> {
    private final CountryInfoListTaskListener listener;

    public CountryInfoListTask(CountryInfoListTaskListener listener) {
        this.listener = listener;
        addUrlQuery("opt", "get_local");
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getServiceHost("/user/app_user_mobile.php");
    }

    @Override
    public Type getResultType() {
        return new TypeToken<CountryInfoResponseEntity>() {}.getType();
    }

    @Override
    public void onTaskSucceed(CountryInfoResponseEntity entity) {
        // Code 1 passes the data list and the captcha type in one callback. Any other code reports
        // only the code and description, so the captcha type is not delivered on failure.
        if (entity.getReturnCode() == 1) {
            listener.onCountryInfoListTaskSuccess(entity.getData(), entity.getReCaptchaType());
        } else {
            listener.onCountryInfoListTaskFailed(entity.getReturnCode(), entity.getSysDesc());
        }
    }

    public interface CountryInfoListTaskListener {

        void onCountryInfoListTaskNetworkError(ErrorType errorType);

        /**
         * @param returnCode: 錯誤代碼。
         * @param systemDescription: 錯誤訊息描述。
         */
        void onCountryInfoListTaskFailed(int returnCode, String systemDescription);

        /**
         * @param data: 查詢成功時資料。
         * @param captchaType: reCAPTCHA 類型。
         */
        void onCountryInfoListTaskSuccess(List<CountryInfoEntity> data, int captchaType);
    }

    /**
     * Request-level errors reach the listener as an ErrorType, kept apart from the server return
     * codes handled in onTaskSucceed.
     */
    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onCountryInfoListTaskNetworkError(errorType);
    }
}
