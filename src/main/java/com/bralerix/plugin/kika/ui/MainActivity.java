/*
 * Launcher activity that builds a tabbed pager from the main_tabs string array, links it to a
 * TabLayout, and offers a menu entry that opens DesignersActivity. The tab count and titles come
 * from that array. The first page is always a HomeFragment, and every later one is a
 * CategoryTabFragment built from its page position.
 */
package com.bralerix.plugin.kika.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.ikeyboard.theme.Leaves.R;
import com.bralerix.plugin.kika.ui.fragment.CategoryTabFragment;
import com.bralerix.plugin.kika.ui.fragment.HomeFragment;

/**
 * The launcher: Home, Themes, Stickers, Emoji and Sounds as tabs, and the designers list in the
 * menu.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new TabsAdapter(getSupportFragmentManager(),
                getResources().getStringArray(R.array.main_tabs)));
        TabLayout tabs = findViewById(R.id.tabs);
        // Called after setAdapter, so the tabs are built from the adapter's page titles.
        tabs.setupWithViewPager(pager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the designers item is handled here; any other id goes to the superclass.
        if (item.getItemId() == R.id.action_designers) {
            startActivity(new Intent(this, DesignersActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    static class TabsAdapter extends FragmentPagerAdapter {
        final String[] titles;

        TabsAdapter(FragmentManager manager, String[] titles) {
            super(manager);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the home page. For positions 1 and up, the position itself is passed
            // to CategoryTabFragment; for example, the third tab gets 2.
            return position == 0 ? HomeFragment.newInstance() : CategoryTabFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
