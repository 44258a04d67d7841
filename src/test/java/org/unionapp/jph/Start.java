package org.unionapp.jph;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.unionapp.jph.databinding.Fragment1v2Binding;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app as a user opens it: the launcher's home page, against the stand-in shop server.
 * Prints the texts on screen and writes a picture of it to target/home.png.
 * Run with: mvn -q test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Start extends AppRun {

    @Test
    public void start() throws IOException {
        Fragment1v2Binding home = startHome();
        ImageView banner = home.appBarRoot.getChildAt(0).findViewById(R.id.banner);
        until(() -> banner.getDrawable() != null);
        pause();
        View screen = home.getRoot().getRootView();
        System.out.println(String.join("\n", texts(screen)));
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("home page drawn to target/home.png");
    }
}
