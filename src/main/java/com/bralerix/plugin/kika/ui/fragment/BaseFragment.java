package com.bralerix.plugin.kika.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bralerix.plugin.kika.widget.UltimateRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Base of the list screens. Messages show in the list area with a retry that loads again, and
 * requests handed to addCall are cancelled with the view.
 */
public class BaseFragment extends ChildFragment implements View.OnClickListener {
    protected UltimateRecyclerView recyclerView;
    private final List<Call<?>> calls = new ArrayList<>();

    protected void loadData() {
    }

    protected void addCall(Call<?> call) {
        calls.add(call);
    }

    public void showError(String message) {
        if (recyclerView != null) {
            recyclerView.showEmptyText(message, this);
        }
    }

    /**
     * The retry button of the message.
     */
    @Override
    public void onClick(View view) {
        recyclerView.showProgress();
        loadData();
    }

    protected void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void onDestroyView() {
        for (Call<?> call : calls) {
            call.cancel();
        }
        calls.clear();
        super.onDestroyView();
    }
}
