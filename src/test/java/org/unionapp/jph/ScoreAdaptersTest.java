/*
 * Renders the two score adapters in a plain Robolectric activity and reads back what their rows
 * show. Both are fed entities that fastjson parses from inline JSON. show attaches an adapter to a
 * linear RecyclerView and waits until at least one row is laid out. The history row shows its
 * score with a suffix. The product row joins price and score into one label and opens
 * ActivityWyqProductDetail, passing the product id and the score given to the adapter.
 */
package org.unionapp.jph;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.module.SignIn.activity.ActivityWyqProductDetail;
import com.module.SignIn.adapter.WyqScoreHistoryAdapter;
import com.module.SignIn.adapter.WyqScoreProductListAdapter;
import com.module.SignIn.entity.WyqScoreHistoryEntity;
import com.module.SignIn.entity.WyqScoreProductListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScoreAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Rows appear only after layout on the main looper, hence the wait.
        AppRun.until(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void historyRowsShowTitleTimeAndScore() {
        WyqScoreHistoryEntity history = JSON.parseObject("{\"list\":{\"recordList\":["
                + "{\"title\":\"每日签到\",\"ctime\":\"2026-12-01 08:02\",\"score\":\"20\"}]}}", WyqScoreHistoryEntity.class);
        RecyclerView list = show(new WyqScoreHistoryAdapter(activity, history.getList().getRecordList()));
        // texts walks the views depth-first, so the order is title, time, then the score with 积分
        // appended.
        assertEquals(Arrays.asList("每日签到", "2026-12-01 08:02", "20积分"), AppRun.texts(list));
    }

    @Test
    public void productRowsShowThePriceAndOpenTheirDetail() {
        WyqScoreProductListEntity products = JSON.parseObject("{\"list\":{\"productList\":["
                + "{\"product_id\":\"88\",\"title\":\"云南咖啡\",\"short_title\":\"500克\",\"score_price\":\"9.9\",\"score\":\"100\"}]}}",
                WyqScoreProductListEntity.class);
        // The third argument is passed on unchanged as the detail screen's score extra.
        RecyclerView list = show(new WyqScoreProductListAdapter(activity, products.getList().getProductList(), "350"));
        // Price 9.9 and score 100 combine into ¥9.9+100积分.
        assertTrue(AppRun.texts(list).contains("¥9.9+100积分"));
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWyqProductDetail.class.getName(), detail.getComponent().getClassName());
        // The id extra carries product_id.
        assertEquals("88", detail.getStringExtra("id"));
        assertEquals("350", detail.getStringExtra("score"));
    }
}
