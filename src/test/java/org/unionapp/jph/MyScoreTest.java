/*
 * Exercises the score history screen against ShopServer. open logs in, starts ActivityMyScore with
 * the record type as the extra id, and returns its list. The waits scroll the list to its end on
 * every round, so load-more fires as it would for a user reaching the bottom. score builds the
 * exact path the server logs for a type and a page. The tests cover paging up to an empty page,
 * reload, failure recovery that keeps the page number, and filtering by type.
 */
package org.unionapp.jph;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.module.SignIn.activity.ActivityMyScore;
import com.module.SignIn.fragment.FragmentMyScore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyScoreTest extends AppRun {

    private RecyclerView open(String type) {
        login(TOKEN);
        Intent intent = new Intent(app, ActivityMyScore.class).putExtra("id", type);
        Activity activity = Robolectric.buildActivity(ActivityMyScore.class, intent).setup().get();
        return activity.findViewById(R.id.recyclerview);
    }

    private static String score(String type, int page) {
        return "/apps/member/myScore?token=" + TOKEN + "&page=" + page + "&type=" + type;
    }

    private static FragmentMyScore scores(RecyclerView list) {
        // The fragment is placed in android.R.id.content.
        return (FragmentMyScore) ((Activity) list.getContext()).getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Scrolls to the last row, as a user reaching the end does. */
    private static boolean scrolledToTheEnd(RecyclerView list) {
        // Before the adapter is set there is nothing to scroll; the method always returns true so
        // it can lead an && chain.
        if (list.getAdapter() != null) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        }
        return true;
    }

    @Test
    public void pagesThroughTheRecordsOfItsTypeAndASwipeReloads() {
        RecyclerView list = open("1");
        // five records a page: the end of page 1 asks for page 2, whose end asks for the empty page 3
        until(() -> scrolledToTheEnd(list) && list.isShown() && server.requests.contains(score("1", 3)) && list.getAdapter().getItemCount() == 7);
        List<String> rows = AppRun.texts(list);
        assertTrue(rows.containsAll(Arrays.asList("每日签到", "2026-12-07 08:15", "10")));
        // The empty page 3 ends paging, so page 4 is never requested.
        assertFalse(server.requests.contains(score("1", 4)));

        // A refresh starts again from page 1 and pages through to page 3, ending with seven rows,
        // not fourteen.
        scores(list).onRefresh();
        until(() -> scrolledToTheEnd(list) && list.isShown() && Collections.frequency(server.requests, score("1", 1)) == 2
                && Collections.frequency(server.requests, score("1", 3)) == 2 && list.getAdapter().getItemCount() == 7);
    }

    @Test
    public void aFailedRequestShowsTheListAgainAndKeepsItsPage() throws Exception {
        server.stop();
        RecyclerView list = open("1");
        // Waits for the loading dialog to close after the failed first request.
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        FragmentMyScore scores = scores(list);
        restartServer();
        scores.onRefresh();
        until(() -> scrolledToTheEnd(list) && server.requests.contains(score("1", 3)) && list.isShown());
        server.stop();
        // Load-more fails while the server is down, and the list is shown again.
        scores.onLoadMoreRequested();
        until(list::isShown);
        restartServer();
        // The retry asks for page 4, so the failed call left the page counter unchanged.
        scores.onLoadMoreRequested();
        until(() -> server.requests.contains(score("1", 4)));
    }

    @Test
    public void anotherTypeShowsItsOwnRecords() {
        RecyclerView list = open("2");
        // Type 2 yields two rows and still asks for page 2.
        until(() -> server.requests.contains(score("2", 2)) && list.isShown() && list.getChildCount() == 2);
        assertTrue(AppRun.texts(list).contains("积分兑换咖啡"));
        assertFalse(AppRun.texts(list).contains("每日签到"));
    }
}
