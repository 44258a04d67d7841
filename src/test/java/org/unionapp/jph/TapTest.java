/*
 * Tests that taps on home page items start the right screens, by checking the Intent that
 * started() returns after each tap. tap clicks the row at an adapter position, and assertOpens
 * compares the target class and one string extra. Some cases are gated: a table item opens nothing
 * until login, and bar taps are ignored before the first server answer or when repeated quickly.
 */
package org.unionapp.jph;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.activity.ActivityCategoryProduct;
import com.activity.ActivityCompanyHome;
import com.activity.ActivityMywallet;
import com.activity.ActivityProductDetail;
import com.activity.ActivitySearchNew;
import com.activity.ActivityWeb;
import com.activity.mapactivity.ActivityOverlayMap;
import com.base.http.OkHttp;
import com.zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.unionapp.jph.databinding.Fragment1v2Binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class TapTest extends AppRun {

    private Intent tap(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must already be on screen or this throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return started();
    }

    private static void assertOpens(Class<?> screen, String key, String value, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
    }

    @Test
    public void homeItemsOpenTheScreensTheirHrefNames() {
        Fragment1v2Binding home = startHome();
        // Sections are reached by child index of appBarRoot, so reordering the home page's
        // children breaks these casts and positions.
        RecyclerView table = (RecyclerView) home.appBarRoot.getChildAt(2);
        assertOpens(ActivityCategoryProduct.class, "cid", "5", tap(table, 0));
        assertOpens(ActivityWeb.class, "url", OkHttp.BASE_URL + "h5/news", tap(table, 1));
        // Item 2 starts nothing while logged out. After login at the end of this test, the same
        // item opens the wallet.
        assertNull(tap(table, 2));
        // Item 3 starts nothing and shows a toast instead.
        assertNull(tap(table, 3));
        assertEquals("暂无企业", ShadowToast.getTextOfLatestToast());
        // Item 4 dials directly with ACTION_CALL and a tel: URI, as the PhoneUtils stub builds it.
        Intent call = tap(table, 4);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
        RecyclerView theme = (RecyclerView) home.appBarRoot.getChildAt(8);
        assertOpens(ActivityCompanyHome.class, "id", "12", tap(theme, 0));

        login(TOKEN);
        assertEquals(ActivityMywallet.class.getName(), tap(table, 2).getComponent().getClassName());
    }

    @Test
    public void aCarouselTapOpensItsItem() {
        Fragment1v2Binding home = startHome();
        // A tap before autoplay moves on reports place 1, the first carousel image, which maps to
        // product 101.
        home.appBarRoot.getChildAt(0).findViewById(R.id.banner).performClick();
        assertOpens(ActivityProductDetail.class, "id", "101", started());
    }

    @Test
    public void barTapsOpenWhatTheirSlotNamesAndASecondQuickTapIsIgnored() {
        Fragment1v2Binding home = startHome();
        // The pauses separate the taps so that each one counts. The ivZxing tap at 207 comes
        // without a pause and is expected to start nothing.
        pause();
        home.llLoc.performClick();
        assertEquals(ActivityOverlayMap.class.getName(), started().getComponent().getClassName());
        pause();
        home.tvSou.performClick();
        assertOpens(ActivitySearchNew.class, "type", "product", started());
        pause();
        home.ivZxing.performClick();
        assertEquals(CaptureActivity.class.getName(), started().getComponent().getClassName());
        home.ivZxing.performClick();
        assertNull(started());
    }

    @Test
    public void barTapsBeforeTheFirstAnswerDoNothing() {
        // With the server stopped before launch, the home page never gets its first answer, so the
        // bar stays inert.
        server.stop();
        Fragment1v2Binding home = launchHome();
        pause();
        home.llLoc.performClick();
        assertNull(started());
    }
}
