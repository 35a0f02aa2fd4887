package com.ed.mvc.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.torvivex.justdating.R;

/**
 * A screen that shows one fragment: the subclass picks it from its intent and hands it to
 * Change_displayFragment, which puts it in the screen's only container.
 */
public class BaseSingleFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.z_ed_activity_basesinglefrag);
    }

    /** Shows the fragment in place of the one shown before. */
    public void Change_displayFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment)
                .commitAllowingStateLoss();
    }
}
