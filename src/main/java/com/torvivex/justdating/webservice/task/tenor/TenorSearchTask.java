/*
 * Builds a GET request to Tenor's search endpoint with the query, a fixed page size of 20 and,
 * after the first page, the position token, then passes the parsed page to the listener. The pos
 * given to the constructor is returned with every answer, so the caller can match a page to its
 * request. Network failures go to a separate callback.
 */
package com.torvivex.justdating.webservice.task.tenor;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.torvivex.justdating.webservice.okhttp.task.GetWebServiceTask;
import com.torvivex.justdating.webservice.task.tenor.entity.ResultsItem;
import com.torvivex.justdating.webservice.task.tenor.entity.TenorSearchResponseEntity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Searches Tenor's GIFs ("/v2/search", q) a page at a time; "pos" asks for the page that the previous answer's "next"
 * named (null for the first). The app's own headers (its login token) are not sent to Tenor.
 */
public class TenorSearchTask extends GetWebServiceTask<TenorSearchResponseEntity> {

    private final String pos;
    private final TenorSearchTaskListener listener;

    public interface TenorSearchTaskListener {
        void onTenorSearchTaskSuccess(List<ResultsItem> results, String next, String pos);

        void onTenorSearchTaskNetworkError(ErrorType errorType);
    }

    public TenorSearchTask(String query, String pos, TenorSearchTaskListener listener) {
        this.pos = pos;
        this.listener = listener;
        addUrlQuery("q", query);
        addUrlQuery("limit", "20");
        // The first page leaves pos out of the URL instead of sending an empty value.
        if (pos != null) {
            addUrlQuery("pos", pos);
        }
    }

    @Override
    public String generateServiceUrl() {
        return WebServiceHostCenter.getTenorHost("/v2/search");
    }

    @Override
    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    @Override
    public void onTaskSucceed(TenorSearchResponseEntity entity) {
        // A null body or a missing results list becomes an empty page with a null next, so the
        // listener never gets a null list.
        if (entity == null || entity.getResults() == null) {
            listener.onTenorSearchTaskSuccess(Collections.emptyList(), null, pos);
        } else {
            listener.onTenorSearchTaskSuccess(entity.getResults(), entity.getNext(), pos);
        }
    }

    @Override
    public void onTaskFailed(ErrorType errorType) {
        listener.onTenorSearchTaskNetworkError(errorType);
    }
}
