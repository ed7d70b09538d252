package com.pridatra.reader.ui.noNetwork;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pridatra.reader.R;
import com.pridatra.reader.ui.base.BaseActivity;

/**
 * Shown instead of a screen that needs the network when there is none.
 */
public class NoNetworkActivity extends BaseActivity {

    public static void startNoNetworkActivity(Activity activity) {
        activity.startActivity(new Intent(activity, NoNetworkActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_network);
    }
}
