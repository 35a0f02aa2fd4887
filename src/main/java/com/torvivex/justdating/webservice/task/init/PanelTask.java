/*
 * Requests panel content by GET from the app_panel_content.php path on the service host,
 * optionally narrowed by a panel query value, and parses the reply directly into a
 * PanelResponseEntity. Only return code 1 counts as success and hands the whole entity to the
 * listener. Any other code calls a failure callback that carries no details, and transport errors
 * go to the network error callback.
 */
package com.torvivex.justdating.webservice.task.init;

import app.util.StringUtils;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.init.entity.PanelResponseEntity;

import java.lang.reflect.Type;

public class PanelTask extends GetWebServiceTask<PanelResponseEntity> {
    private final PanelTaskListener listener;
    /**
     * Null until setParameter is called. It affects the request only if set before
     * generateServiceUrl reads it.
     */
    private String parameter;

    public PanelTask(PanelTaskListener menuTaskListener) {
        listener = menuTaskListener;
        setDebug(false);
    }

    @Override
    public String generateServiceUrl() {
        // With parameter "a" the path becomes /user/app_panel_content.php?panel=a, while null or
        // empty gives the bare path. The value is appended exactly as given.
        return WebServiceHostCenter.getServiceHost("/user/app_panel_content.php" +
                (StringUtils.isEmpty(parameter) ? "" : "?panel=" + parameter));
    }

    @Override
    public Type getResultType() {
        // A plain class literal is enough here because PanelResponseEntity is not generic.
        return PanelResponseEntity.class;
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onPanelTaskNetworkError(errorType);
    }

    @Override
    public void onTaskSucceed(PanelResponseEntity entity) {
        // Unlike InitTask, a return code of 0 counts as failure here.
        if (entity.getReturnCode() == 1) {
            listener.onPanelTaskSuccess(entity);
        } else {
            listener.onPanelTaskFailed();
        }
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public interface PanelTaskListener {
        void onPanelTaskSuccess(PanelResponseEntity panelListEntity);

        void onPanelTaskFailed();

        void onPanelTaskNetworkError(ErrorType errorType);

    }
}
