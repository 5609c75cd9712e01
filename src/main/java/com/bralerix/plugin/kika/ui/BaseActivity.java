package com.bralerix.plugin.kika.ui;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.layout.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Base of the app's screens. A screen that names its layout in getLayoutId gets it set, with the
 * layout's toolbar as its action bar. Requests handed to addCall are cancelled with the screen.
 */
public class BaseActivity extends AppCompatActivity {
    private final List<Call<?>> calls = new ArrayList<>();

    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            Toolbar toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
            }
        }
    }

    @Override
    protected void onDestroy() {
        for (Call<?> call : calls) {
            call.cancel();
        }
        super.onDestroy();
    }

    protected void addCall(Call<?> call) {
        calls.add(call);
    }

    public boolean openUrl(String url) {
        return IntentUtils.openUrl(this, url);
    }

    public void showMessage(int stringRes) {
        Snackbar.make(getRootView(), stringRes, Snackbar.LENGTH_LONG).show();
    }

    public View getRootView() {
        return findViewById(android.R.id.content);
    }
}
