/*
 * Picks the screen its CategoryFragment base hosts, from a tab number fixed when the fragment is
 * made.
 */
package com.bralerix.plugin.kika.ui.fragment;

import android.os.Bundle;

/**
 * One of the main screen's online tabs: themes, stickers, emoji or sounds, by its index.
 */
public class CategoryTabFragment extends CategoryFragment {
    private static final String KEY_TAB = "tab";

    /**
     * Keeps the tab in the arguments bundle, which the framework restores when it recreates the
     * fragment; a fragment made with the bare constructor has no arguments to read.
     */
    public static CategoryTabFragment newInstance(int tab) {
        CategoryTabFragment fragment = new CategoryTabFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_TAB, tab);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected ChildFragment createChildFragment() {
        // Any number but 1 to 3, 0 included, falls to the sound screen.
        switch (getArguments().getInt(KEY_TAB)) {
            case 1:
                return new ThemeOnlineFragment();
            case 2:
                return new StickerFragment();
            case 3:
                return new EmojiFragment();
            default:
                return new SoundFragment();
        }
    }
}
