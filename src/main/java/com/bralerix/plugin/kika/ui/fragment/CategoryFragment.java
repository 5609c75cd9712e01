/*
 * Abstract host fragment whose view holds a container into which a ChildFragment from the subclass
 * is placed. onCreate logs a creation event with the concrete class name. onCreateView inflates
 * the layout and reads the home primary color for subclasses, and onViewCreated replaces the
 * container's content with a new child. currentIndex is written into the saved state under
 * currently_showing_fragment.
 */
package com.bralerix.plugin.kika.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.analytics.Analytics;

public abstract class CategoryFragment extends BaseFragment {
    private static final String TAG = CategoryFragment.class.getSimpleName();

    private int currentIndex = 0;
    protected int primaryColor;

    public int getDefaultIndex() {
        return 0;
    }

    protected abstract ChildFragment createChildFragment();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.logEvent(getContext(), "Fragment", "create", "item", "n", getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v =  inflater.inflate(R.layout.category_fragment, container, false);
        // The color is read through the container's context, so container must be non-null here.
        primaryColor = ContextCompat.getColor(container.getContext(), R.color.primary_color_home);

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("currently_showing_fragment", currentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        ChildFragment fragment = createChildFragment();
        // commitAllowingStateLoss lets the transaction go ahead even after the state has been
        // saved, but the change may then be lost on restore. Each onViewCreated creates a new
        // child that replaces the earlier one.
        transaction.replace(R.id.fragment_container, fragment, fragment.getTag()).commitAllowingStateLoss();
    }
}
