/*
 * Lists the gender-expert replies through the inherited list screen, fed by
 * GenderExpertResponseListTask. On create it builds the list views and clears the USR_GEC badge on
 * the server. loadData starts the request, and the listener callbacks pass rows, an empty list or
 * an error back to the base class. Unlike the contact-us list, this screen has no button leading
 * back to the form.
 */
package com.torvivex.justdating.activity.other;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

import app.adapter2.GenderExpertResponseItem;
import app.binding2.ActivityGenderExpertResponseBinding;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.heart.ClearOtherBadgeTask;
import com.torvivex.justdating.webservice.task.contact.GenderExpertResponseListTask;
import com.torvivex.justdating.webservice.task.contact.entity.GenderExpertResponseItemEntity;

/**
 * The user's earlier messages with the replies they got, newest as the server orders them.
 */
public class GenderExpertResponseActivity extends ResponseListActivity<GenderExpertResponseItemEntity> implements GenderExpertResponseListTask.GenderExpertResponseListTaskListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityGenderExpertResponseBinding binding = ActivityGenderExpertResponseBinding.inflate(getLayoutInflater());
        // setupList receives the binding's root, toolbar and recycler view, and the adapter wraps
        // the inherited items field.
        setupList(binding.getRoot(), binding.toolbar, binding.customRecyclerView, new GenderExpertResponseItem(items));
        // The replies are read: the "Me" hub's unread dot goes.
        executeTask(new ClearOtherBadgeTask(null, "USR_GEC"));
    }

    @Override
    protected void loadData() {
        showLoading();
        // Each call shows the loading state and sends a new request.
        executeTask(new GenderExpertResponseListTask(this));
    }

    @Override
    public void onGenderExpertResponseListTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, true);
    }

    @Override
    public void onGenderExpertResponseListTaskFailed(int returnCode, String systemDescription) {
        onListFailed(returnCode, systemDescription);
    }

    @Override
    public void onGenderExpertResponseListTaskEmpty() {
        // An empty answer is passed on as an empty list, the same path as a success with no rows.
        showItems(Collections.emptyList());
    }

    @Override
    public void onGenderExpertResponseListTaskSuccess(List<GenderExpertResponseItemEntity> data) {
        showItems(data);
    }
}
