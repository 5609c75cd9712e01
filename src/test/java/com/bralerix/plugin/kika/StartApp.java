package com.bralerix.plugin.kika;

import static com.bralerix.plugin.kika.Screens.texts;
import static com.bralerix.plugin.kika.Screens.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.bralerix.plugin.kika.ui.MainActivity;
import com.ikeyboard.theme.Leaves.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a user does (`mvn -q test -Dtest=StartApp`): the content-server stand-in,
 * then MainActivity in Robolectric. It opens each tab and writes what it shows, as text here
 * and as a picture in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Screens.startServer();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View root = activity.getWindow().getDecorView();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            Screens.selectTab(activity, i);
            // Time for the lists and their images to load.
            for (int n = 0; n < 40; n++) {
                waitFor(() -> true);
                Thread.sleep(50);
            }
            System.out.println(tabs.getTabAt(i).getText() + ": " + texts(activity.findViewById(R.id.view_pager)));
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, i + "-" + tabs.getTabAt(i).getText() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
