/*
 * Shows the contact-us replies through the inherited list screen, fed by
 * ContactUsResponseListTask. On create it builds the list views and clears the USR_SRV badge on
 * the server. loadData starts the request, and the four listener callbacks hand the result back to
 * the base class: rows or an empty list go to showItems, and errors go to onListFailed or
 * handleNetworkError. A tap on the frame layout swaps this screen for the contact-us form.
 */
package com.torvivex.justdating.activity.other;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;

import app.adapter2.ResponseListItem;
import app.binding2.ActivityContactUsResponseBinding;

import com.torvivex.justdating.webservice.ErrorType;
import com.torvivex.justdating.webservice.task.heart.ClearOtherBadgeTask;
import com.torvivex.justdating.helper.ActivityNavigator;
import com.torvivex.justdating.webservice.task.contact.ContactUsResponseListTask;
import com.torvivex.justdating.webservice.task.contact.entity.ContactUsResponseItemEntity;

/**
 * The user's earlier messages with the replies they got, newest as the server orders them.
 */
public class ContactUsResponseActivity extends ResponseListActivity<ContactUsResponseItemEntity> implements ContactUsResponseListTask.ContactUsResponseListTaskListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityContactUsResponseBinding binding = ActivityContactUsResponseBinding.inflate(getLayoutInflater());
        // The adapter wraps the inherited items field, and setupList takes the root, toolbar and
        // recycler view from this binding, so this class never calls setContentView itself.
        setupList(binding.getRoot(), binding.toolbar, binding.customRecyclerView, new ResponseListItem(items));
        // The replies are read: the "Me" hub's unread dot goes.
        executeTask(new ClearOtherBadgeTask(null, "USR_SRV"));
        binding.contactUsFrameLayout.setOnClickListener(v -> {
            // The form opens the replies list again once its message is sent.
            ActivityNavigator.openContactUs(this);
            // Finishing here keeps only one copy of the list on the back stack once the form opens
            // it again.
            finish();
        });
    }

    @Override
    protected void loadData() {
        showLoading();
        // Each call sends a new request and shows the loading state first.
        executeTask(new ContactUsResponseListTask(this));
    }

    @Override
    public void onContactUsResponseListTaskNetworkError(ErrorType errorType) {
        handleNetworkError(errorType, true);
    }

    @Override
    public void onContactUsResponseListTaskFailed(int returnCode, String systemDescription) {
        onListFailed(returnCode, systemDescription);
    }

    @Override
    public void onContactUsResponseListTaskEmpty() {
        // An empty answer takes the same showItems path as a success that returns no rows.
        showItems(Collections.emptyList());
    }

    @Override
    public void onContactUsResponseListTaskSuccess(List<ContactUsResponseItemEntity> data) {
        showItems(data);
    }
}
