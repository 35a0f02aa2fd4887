/*
 * Activity that shows the old chat record with one user in a WebView. onCreate reads uno and
 * nickname from the launching Intent's extras and shows the nickname as the window title. It then
 * loads the service host's old-record page for that uno through IpartWebView. setUri, from
 * IF_FragmentWebView, stores the given Uri in the public Uri field.
 */
package com.galsarex.im;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.torvivex.justdating.R;
import com.torvivex.justdating.webservice.WebServiceHostCenter;
import com.galsarex.moudle.IpartWebView;
import com.galsarex.obj_class.IF_FragmentWebView;
import com.galsarex.part.IpartActivity;

public class ChatHistory extends IpartActivity implements IF_FragmentWebView {
	public Uri Uri = null;

	@Override
	public void setUri(Uri uri) {
		Uri = uri;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chat_history);
		TextView tv = (TextView)this.findViewById(R.id.tv_window_title);
		// The Intent must carry extras with uno and nickname; if the extras are missing, b is null
		// and onCreate throws.
		Bundle b = getIntent().getExtras();
		String uno = b.getString("uno");
		tv.setText(b.getString("nickname"));
		
 		this.findViewById(R.id.btn_home)
 	    .setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChatHistory.this.finish();
			}
 	    });
		WebView wv = (WebView)findViewById(R.id.wv_chat);
		// self comes from IpartActivity, and uno is appended to the query string as given, without
		// encoding.
		new IpartWebView(
    			wv, 
    			self,
    			WebServiceHostCenter.getServiceHost() +
    			"/chat/app_old_record.php?uno=" + uno,
    	        this);		
	}
}
