/*
 * Hosts a two-tab service screen that swaps a contact-form fragment and a response-list fragment
 * into one container. onCreate opens the response tab when the unread service-reply counter is
 * above zero, and the contact tab otherwise. Tab taps call the same two choose methods. Each
 * choose method creates its fragment once, moves the underline and highlight colour, and then
 * replaces the container content. The last fragment shown is remembered so that onActivityResult
 * can pass results on to it.
 */
package com.ed.mvc.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torvivex.justdating.R;
import com.galsarex.part.IpartActivity;
import com.galsarex.part.UnreadCenter;
import com.ed.mvc.fragment.ContactUsFragment;
import com.ed.mvc.fragment.ResponseListFragment;

public class ServiceCenterTabActivity extends IpartActivity
{
	//−−−−−−−−−UI−−−−−−−−−
	private View div_menu1, right_under, left_under, div_menu2;
	private TextView menu1_text, menu2_text;

	//contactus
	private ContactUsFragment contactUsFragment;
	private ResponseListFragment responseListFragment;
	/**
	 * Fragment most recently passed to replaceFragment. It is null until the first tab is chosen,
	 * so onActivityResult forwards nothing before then.
	 */
	private Fragment tagetFrag;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.z_ed_activity_tabservice);
		findView();
		// open the response tab when there are unread service replies
		if (UnreadCenter.getInstance(self).getUSR_SRV() > 0)
		{
			// The counter is reset as the response tab opens, so a later start with no new replies
			// lands on the contact tab.
			UnreadCenter.getInstance(self).ClearUSR_SRV();
			chooseResponse();
		}
		else
		{
			chooseContactUS();
		}
	}

	void findView()
	{
		div_menu1 = findViewById(R.id.div_menu1);
		menu1_text = (TextView) findViewById(R.id.tv_menu1);
		right_under = findViewById(R.id.right_under);
		left_under = findViewById(R.id.left_under);
		div_menu2 = findViewById(R.id.div_menu2);
		menu2_text = (TextView) findViewById(R.id.tv_menu2);
		div_menu1.setOnClickListener(TabClick);
		div_menu2.setOnClickListener(TabClick);

		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		});
	}


	public void replaceFragment(Fragment tgfrag)
	{
		tagetFrag = tgfrag;
		getSupportFragmentManager().beginTransaction().replace(lib.image.R.id.content, tgfrag).commit();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (tagetFrag != null)
			tagetFrag.onActivityResult(requestCode, resultCode, data);// forward results to the shown fragment
	}

	View.OnClickListener TabClick = new View.OnClickListener()
	{

		@Override
		public void onClick(View v)
		{
			if (v.getId() == R.id.div_menu1)
			{
				chooseContactUS();
			}
			else if (v.getId() == R.id.div_menu2)
			{
				chooseResponse();
			}
		}
	};

	void chooseContactUS()
	{

		// Fragments are kept after first creation, so switching back and forth reuses the same
		// instance instead of building a new one.
		if (contactUsFragment == null)
		{
			contactUsFragment = new ContactUsFragment();
		}

		left_under.setVisibility(View.VISIBLE);
		right_under.setVisibility(View.GONE);
		menu1_text.setTextColor(Color.parseColor("#FE88D8"));
		menu2_text.setTextColor(Color.WHITE);
		replaceFragment(contactUsFragment);
	}

	void chooseResponse()
	{
		if (responseListFragment == null)
		{
			responseListFragment = new ResponseListFragment();
		}
		left_under.setVisibility(View.GONE);
		right_under.setVisibility(View.VISIBLE);
		menu2_text.setTextColor(Color.parseColor("#FE88D8"));
		menu1_text.setTextColor(Color.WHITE);
		replaceFragment(responseListFragment);
	}
}
