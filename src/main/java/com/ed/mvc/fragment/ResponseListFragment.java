/*
 * Lists service-response entries, each with a submitted text and its reply, fetched from
 * "/user/app_user_sc.php" every time the fragment resumes. onActivityCreated looks up the views
 * and attaches the adapter; onResume calls init, which sends a GET with the app's version name,
 * the Android release and type=sel. The handler parses the reply into responses, toggles the
 * nodata view and refreshes the adapter, which reads responses directly.
 */
package com.ed.mvc.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.function.RareFunction;
import com.galsarex.moudle.HttpLoader;
import com.ed.mvc.model.ServiceResponseModel;
import com.ed.mvc.tool.JSONPauser;

import java.util.ArrayList;

import org.json.JSONObject;

public class ResponseListFragment extends Fragment {
	private ListView	list;
	private Context			mContext;
	private ResponseAdapter	adapter;

	/**
	 * Null until the first successful reply; the adapter reports zero rows while it is null.
	 */
	private ArrayList<ServiceResponseModel> responses;
	private ProgressBar					progressBar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setRetainInstance(true);
	    return inflater.inflate(R.layout.z_ed_frag_resopnselist, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// View lookups run here because getView() returns the layout only after onCreateView has
		// returned it.
		findView();
	}

	void findView() {
		mContext = getActivity();
		progressBar = (ProgressBar) getView().findViewById(R.id.progressBar);
		list = (ListView) getView().findViewById(R.id.list);

		adapter = new ResponseAdapter();
		list.setAdapter(adapter);

	}

	@Override
	public void onResume() {
		super.onResume();

		// Reloading on every resume replaces the list with fresh server data each time the screen
		// returns.
		init();
	}

	void init() {
		String url = WebServiceHostCenter.getServiceHost() + "/user/app_user_sc.php?" + "vn=" + getVersionName() + "&os="
				+ Build.VERSION.RELEASE + "&type=sel";

		HttpLoader loader = new HttpLoader(url, handler, 1, -1);
		loader.setGet().start();

	}
	
    /**
     * Returns "" when the package is not found or has no versionName, so the URL then carries an
     * empty vn value.
     */
    private String getVersionName() {
        String version = "";
        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            if ( packInfo.versionName!=null ) version = packInfo.versionName;    } catch ( PackageManager.NameNotFoundException e ) { }
        return version;
   }

	Handler	handler	= new Handler() {

						@Override
						public void handleMessage(Message msg) {
							RareFunction.debug("AiOut", "Response" + " handler(" + msg.what + ") = " + msg.getData(), 2);
							// The spinner is hidden for every reply, including failed or
							// unparsable ones.
							progressBar.setVisibility(View.GONE);
							switch (msg.what) {
							case 1:
								try {

									// The status field s is read first; optInt gives 0 when it is
									// missing, so such a reply counts as a failure and shows the
									// nodata view.
									JSONObject json = new JSONObject(msg.getData().getString("result"));
									int s = json.optInt("s");
									if (s == 1) {
										responses = JSONPauser.ServiceResponsePauser(msg.getData().getString("result"));
										if(responses.size() <=0){
											getView().findViewById(R.id.nodata).setVisibility(View.VISIBLE);
										}else{
											getView().findViewById(R.id.nodata).setVisibility(View.GONE);
										}
										adapter.notifyDataSetChanged();
									} else {
										getView().findViewById(R.id.nodata).setVisibility(View.VISIBLE);
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
								break;
							}

						}
					};

	class ResponseAdapter extends BaseAdapter {
		LayoutInflater	inflater;

		public ResponseAdapter() {
			inflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			if (responses == null)
				return 0;

			return responses.size();
		}

		@Override
		public ServiceResponseModel getItem(int position) {
			return responses.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ServiceResponseModel item = getItem(position);
			Holder holder = new Holder();
			// A new row is inflated on every call and convertView is not reused, so the Holder is
			// not stored on the view.
			convertView = inflater.inflate(R.layout.z_ed_listitem_serviceresponse, null);
			holder.tv_ans = (TextView) convertView.findViewById(R.id.tv_ans);
			holder.tv_response = (TextView) convertView.findViewById(R.id.tv_response);

			holder.tv_ans.setText(item.sc_contents);
			holder.tv_response.setText(item.reply_contents);
			return convertView;
		}

		class Holder {
			TextView	tv_ans;
			TextView	tv_response;
		}

	}


}
