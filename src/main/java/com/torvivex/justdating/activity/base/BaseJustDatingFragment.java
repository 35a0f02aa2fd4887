/*
 * Fragment counterpart of the activity's message panel helper, built on BaseFragment. The
 * six-argument showCustomMessageView delegates to the seven-argument one with no button icon. That
 * method fills the icon, description lines and setting button of the custom message layout, then
 * passes the view with parentView to the inherited two-argument overload. API return codes go to
 * ApiErrorReturnCodeHelper with the fragment's context.
 */
package com.torvivex.justdating.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.helper.ApiErrorReturnCodeHelper;

public class BaseJustDatingFragment extends BaseFragment {

    protected void showCustomMessageView(View parentView, int iconId, int description1Id, int description2Id, int settingButtonId, View.OnClickListener settingButtonClickListener) {
        // Passes 0 as the button icon, which setCompoundDrawablesWithIntrinsicBounds treats as no
        // drawable, so the button shows text only.
        showCustomMessageView(parentView, iconId, description1Id, description2Id, settingButtonId, 0, settingButtonClickListener);
    }

    protected void showCustomMessageView(View parentView, int iconId, int description1Id, int description2Id, int settingButtonId, int settingButtonIconId, View.OnClickListener settingButtonClickListener) {
        // Returns early when the fragment has no activity or its activity is finishing, since
        // getActivity() supplies the inflation context below.
        if (getActivity() == null || getActivity().isFinishing())
            return;

        // Searches only this fragment's content view, so an existing panel is reused and refilled;
        // as in the activity version, -1 for any id hides that part.
        View rootView = getContentView().findViewById(R.id.viewCustomMessageView_contentView);
        if (rootView == null)
            rootView = View.inflate(getActivity(), R.layout.view_custom_message_view, null);

        ImageView iconImageView = (ImageView)rootView.findViewById(R.id.viewCustomMessageView_iconImageView);
        if (iconId != -1) {
            iconImageView.setVisibility(View.VISIBLE);
            iconImageView.setImageResource(iconId);
        } else {
            iconImageView.setVisibility(View.GONE);
        }

        TextView description1TextView = (TextView)rootView.findViewById(R.id.viewCustomMessageView_description1TextView);
        if (description1Id != -1) {
            description1TextView.setVisibility(View.VISIBLE);
            description1TextView.setText(description1Id);
        } else {
            description1TextView.setVisibility(View.GONE);
        }

        TextView description2TextView = (TextView)rootView.findViewById(R.id.viewCustomMessageView_description2TextView);
        if (description2Id != -1) {
            description2TextView.setVisibility(View.VISIBLE);
            description2TextView.setText(description2Id);
        } else {
            description2TextView.setVisibility(View.GONE);
        }

        TextView settingButton = (TextView)rootView.findViewById(R.id.viewCustomMessageView_settingButton);
        if (settingButtonId != -1 && settingButtonClickListener != null) {
            settingButton.setVisibility(View.VISIBLE);
            settingButton.setText(settingButtonId);
            // Sets settingButtonIconId as the left drawable on every call, which also clears an
            // icon left on a reused button by an earlier call.
            settingButton.setCompoundDrawablesWithIntrinsicBounds(settingButtonIconId, 0, 0, 0);
            settingButton.setOnClickListener(settingButtonClickListener);
        } else {
            settingButton.setVisibility(View.GONE);
        }

        showCustomMessageView(parentView, rootView);
    }

    /**
     * Uses the fragment's context rather than the activity itself, unlike the activity version.
     */
    protected void checkApiErrorReturnCode(int returnCode, String message) {
        ApiErrorReturnCodeHelper.checkReturnCode(getContext(), returnCode, message);
    }
}
