/*
 * Clickable text span that opens its Uri with an ACTION_VIEW intent from the given activity, using
 * a custom transition animation.
 */
package com.galsarex.obj_class;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import com.torvivex.justdating.R;

public class HyperLinkClickSpan extends ClickableSpan{
	Activity m_activity;
	Uri uri;
    public HyperLinkClickSpan( Activity activity , Uri _u) {
            m_activity = activity;
            uri = _u;
    }
    @Override
    public void onClick(View widget) {

            try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                    // Uses request code 117; the transition override follows the start call so it
                    // applies to it. Any failure, such as no app able to view the Uri, is printed
                    // and the click does nothing.
                    m_activity.startActivityForResult(browserIntent, 117);
					m_activity.overridePendingTransition(R.anim.smooth_in, R.anim.smooth_out);
            } catch (Exception e) {
                    e.printStackTrace();
            }
    }
}
