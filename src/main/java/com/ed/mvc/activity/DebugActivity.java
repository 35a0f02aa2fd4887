/*
 * Lets a tester choose between the "www" and "w0" domain settings, stored under the key domain in
 * the private DebugMode preferences. onCreate checks the radio button that matches the stored
 * value (default www), and save writes the new value and closes the screen.
 */
package com.ed.mvc.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.torvivex.justdating.R;
import com.galsarex.function.RareFunction;

public class DebugActivity extends Activity
{
    private SharedPreferences debug_sp;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_debug);

        debug_sp = getSharedPreferences("DebugMode", Activity.MODE_PRIVATE);

        final RadioButton www = (RadioButton) findViewById(R.id.www);
        final RadioButton w0 = (RadioButton) findViewById(R.id.w0);
        String domain = debug_sp.getString("domain", "www");
        if (domain.equals("www"))
        {
            www.setChecked(true);
        }
        else if (domain.equals("w0"))
        {
            w0.setChecked(true);
        }

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // commit writes synchronously, so the value is stored before the activity
                // finishes.
                if (w0.isChecked())
                    debug_sp.edit().putString("domain", "w0").commit();
                else
                    debug_sp.edit().putString("domain", "www").commit();

                // The toast asks the user to reopen the app.
                RareFunction.ToastMsg(DebugActivity.this, "請重新開啟APP");
                finish();
            }
        });
    }
}
