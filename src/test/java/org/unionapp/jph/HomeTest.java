/*
 * Drives the home page end to end against ShopServer. startHome launches the main activity and
 * waits for the product grid; the tests then check the header sections, the toolbar style, paging
 * by pull gestures, and recovery after failed requests. pull sends MaterialRefreshLayout a down
 * event, two moves and an up event, all at one timestamp. pullUpAtTheEnd first scrolls the inner
 * ScrollView to its bottom, so an upward drag counts as load-more rather than refresh. The
 * expected counts follow what the server serves: four products on page 1, four on page 2, two on
 * page 3 and none on page 4.
 */
package org.unionapp.jph;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.custom.ACache;
import com.youth.banner.Banner;

import org.junit.Test;
import org.unionapp.jph.databinding.Fragment1v2Binding;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppRun {

    @Test
    public void buildsTheSectionsInServerOrderAndCachesPageOne() {
        Fragment1v2Binding home = startHome();
        // The page-1 request is the first one the server logs.
        assertEquals("/apps/index/index?page=1", server.requests.get(0));
        // six header sections, each followed by its 10dp line; the "page" section fills rvPage
        assertEquals(12, home.appBarRoot.getChildCount());
        assertTrue(home.appBarRoot.getChildAt(0).findViewById(R.id.banner) instanceof Banner);
        // Even indices are sections and odd ones their separator lines, so child 2 is the second
        // section.
        RecyclerView table = (RecyclerView) home.appBarRoot.getChildAt(2);
        assertEquals(4, ((GridLayoutManager) table.getLayoutManager()).getSpanCount());
        // A four-column grid with eight entries.
        assertEquals(8, table.getAdapter().getItemCount());
        List<String> texts = AppRun.texts(home.appBarRoot);
        for (String title : new String[]{"生鲜水果", "年货节全场包邮", "整点秒杀", "东北大米", "¥39.90"}) {
            assertTrue(title, texts.contains(title));
        }
        // Sections keep the server's order, which shows in the order of the collected texts.
        assertTrue(texts.indexOf("生鲜水果") < texts.indexOf("整点秒杀"));
        assertEquals(2, ((GridLayoutManager) home.rvPage.getLayoutManager()).getSpanCount());
        assertEquals(4, home.rvPage.getAdapter().getItemCount());
        assertTrue(AppRun.texts(home.rvPage).contains("赣南脐橙"));
        // Page one's response is cached under the key Fragment1.
        assertTrue(ACache.get(app).getAsString("Fragment1").contains("赣南脐橙"));
    }

    @Test
    public void stylesTheBarFromTheNavigation() {
        Fragment1v2Binding home = startHome();
        assertEquals("搜索商品", home.tvSou.getText().toString());
        assertEquals(View.VISIBLE, home.llSearch.getVisibility());
        assertEquals(View.GONE, home.tvToolBar.getVisibility());
        // The bar and hint colours come from the navigation data the server sends.
        assertEquals(0xFFE4393C, ((ColorDrawable) home.toolbar.getBackground()).getColor());
        assertEquals(0xFF999999, home.tvSou.getCurrentTextColor());
        // slot 2 asks for the sign-in reminder, which a logged-out user does not get
        assertEquals(View.GONE, home.relBottom.getVisibility());
    }

    private static void pull(Fragment1v2Binding home, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // The midway move gives the layout a drag before the final position.
        home.refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        home.refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        home.refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, toY, 0));
        home.refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private static void pullUpAtTheEnd(Fragment1v2Binding home) {
        ScrollView scroll = (ScrollView) home.refresh.getChildAt(0);
        // Scrolling by the child's full height reaches the bottom, since ScrollView clamps the
        // overshoot.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // Dragging up from 300 to 100 while at the bottom is the load-more gesture.
        pull(home, 300, 100);
    }

    @Test
    public void pullUpAppendsPagesUntilOneIsEmptyAndPullDownReloads() {
        Fragment1v2Binding home = startHome();
        pullUpAtTheEnd(home);
        until(() -> home.rvPage.getAdapter().getItemCount() == 8);
        assertTrue(AppRun.texts(home.rvPage).contains("新疆红枣"));
        pullUpAtTheEnd(home);
        until(() -> home.rvPage.getAdapter().getItemCount() == 10);
        pullUpAtTheEnd(home);
        // Page 4 comes back empty, so the count stays at 10.
        until(() -> server.requests.contains("/apps/index/index?page=4"));
        pullUpAtTheEnd(home);
        // After the empty page this pull requests nothing; pause gives any late request time to
        // show up before the check.
        AppRun.pause();
        assertFalse(server.requests.contains("/apps/index/index?page=5"));
        assertEquals(10, home.rvPage.getAdapter().getItemCount());

        home.refresh.getChildAt(0).scrollTo(0, 0);
        // Dragging down from the top reloads page 1, replacing the ten items with four.
        pull(home, 100, 400);
        until(() -> home.rvPage.getAdapter().getItemCount() == 4);
        assertEquals(2, Collections.frequency(server.requests, "/apps/index/index?page=1"));
        // a reload turns loading more back on
        pullUpAtTheEnd(home);
        until(() -> home.rvPage.getAdapter().getItemCount() == 8);
    }

    @Test
    public void aFailedRequestShowsTheErrorLayoutWhoseButtonReloads() throws Exception {
        // With the server down, the first load fails.
        server.stop();
        Fragment1v2Binding home = launchHome();
        until(() -> home.include.layout.getVisibility() == View.VISIBLE);
        restartServer();
        home.include.btnOk.performClick();
        until(() -> home.include.layout.getVisibility() == View.GONE && home.rvPage.getChildCount() > 0);
        // The retry builds the headers once: there are still twelve children, none duplicated.
        assertEquals(12, home.appBarRoot.getChildCount());
    }

    @Test
    public void aPullUpAfterAFailedReloadShowsThePageAgain() throws Exception {
        Fragment1v2Binding home = startHome();
        server.stop();
        home.refresh.getChildAt(0).scrollTo(0, 0);
        // A pull-down while the server is down fails and shows the error layout.
        pull(home, 100, 400);
        until(() -> home.include.layout.getVisibility() == View.VISIBLE);
        restartServer();
        // A load-more after that failure hides the error layout once the server answers.
        pullUpAtTheEnd(home);
        until(() -> home.include.layout.getVisibility() == View.GONE && home.rvPage.getChildCount() > 0);
    }
}
