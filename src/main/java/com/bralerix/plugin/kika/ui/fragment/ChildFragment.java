package com.bralerix.plugin.kika.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * A fragment that a CategoryFragment hosts in its container.
 */
public class ChildFragment extends Fragment {
}
