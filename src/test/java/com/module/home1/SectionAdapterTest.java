/*
 * Tests HomeNewAdapterV2 under Robolectric with no server. sections builds, through fastjson, one
 * section per given section_type; all of them share the same title settings and the same two
 * items. The first test attaches the adapter to a tall RecyclerView and checks the nested list
 * that each type produces. The second calls convert directly on an inflated section row and checks
 * the title bar: its visibility and a tap that opens a screen only once a token is stored and the
 * tap guard has passed.
 */
package com.module.home1;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activity.ActivityMywallet;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.LSharePreference;
import com.entity.HomeNewEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.unionapp.jph.AppRun;
import org.unionapp.jph.R;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SectionAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Only the type differs between the sections: each has section_top 10, the title shown, no
     * arrow, and section_title_href mine_wallet. The comma is added only once the builder holds
     * more than the opening bracket.
     */
    private static List<HomeNewEntity.ListBean.SectionBean> sections(String... types) {
        StringBuilder json = new StringBuilder("[");
        for (String type : types) {
            json.append(json.length() > 1 ? "," : "").append("{\"section_type\":\"").append(type)
                    .append("\",\"section_top\":\"10\",\"section_bottom\":\"0\",\"section_title_show\":\"1\",")
                    .append("\"section_title_arrow\":\"0\",\"section_title_text\":\"猜你喜欢\",\"section_title_href\":\"mine_wallet\",")
                    .append("\"section_datas\":[{\"title\":\"脐橙\",\"price\":\"29.90\",\"time\":\"60\"},{\"title\":\"大米\",\"price\":\"39.90\",\"time\":\"60\"}]}");
        }
        return JSON.parseArray(json.append("]").toString(), HomeNewEntity.ListBean.SectionBean.class);
    }

    @Test
    public void eachSectionGetsANestedListByItsType() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Six types give six rows, and indices 0 to 5 follow the argument order.
        list.setAdapter(new HomeNewAdapterV2(activity, sections("table", "scroll", "activity_diverse", "product_row", "theme", "page")));
        // tall enough for every section's row
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10000));
        // Waits until all six rows are laid out; the 10000-pixel height keeps every one of them
        // attached.
        AppRun.until(() -> list.getChildCount() == 6);
        RecyclerView table = (RecyclerView) list.getChildAt(0);
        // The table type becomes a three-column grid holding both items of section_datas.
        assertEquals(3, ((GridLayoutManager) table.getLayoutManager()).getSpanCount());
        assertEquals(2, table.getAdapter().getItemCount());
        // activity_diverse (index 2) is a vertical list, while product_row (index 3) is a
        // horizontal one.
        assertEquals(LinearLayoutManager.VERTICAL, ((LinearLayoutManager) ((RecyclerView) list.getChildAt(2)).getLayoutManager()).getOrientation());
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) ((RecyclerView) list.getChildAt(3)).getLayoutManager()).getOrientation());
        // The page type (index 5) is a two-column grid.
        assertEquals(2, ((GridLayoutManager) ((RecyclerView) list.getChildAt(5)).getLayoutManager()).getSpanCount());
        // The second child of the product_row list shows the second item's title, so the items
        // keep their JSON order.
        assertEquals("大米", ((TextView) ((RecyclerView) list.getChildAt(3)).getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void convertBindsTheTitleBarWhoseTapOpensItsListWhenLoggedIn() {
        View section = View.inflate(activity, R.layout.rv_home_new_section, null);
        // A null list is enough here because convert receives the section directly.
        new HomeNewAdapterV2(activity, null).convert(new BaseViewHolder(section), sections("page").get(0));
        assertEquals(View.VISIBLE, section.findViewById(R.id.llnews).getVisibility());
        // section_title_arrow 0 hides the arrow but keeps its space: INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, section.findViewById(R.id.iv_arrow).getVisibility());
        assertEquals(View.VISIBLE, section.findViewById(R.id.tv_lin).getVisibility());
        assertEquals(View.GONE, section.findViewById(R.id.tv_lins).getVisibility());
        assertEquals("猜你喜欢", ((TextView) section.findViewById(R.id.tv_title)).getText().toString());

        section.findViewById(R.id.llnews).performClick();
        // With no stored token, the tap opens nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        LSharePreference.getInstance(activity).setString("token", AppRun.TOKEN);
        // Advances the clock past the guard against quick repeated taps, so the second tap is not
        // swallowed.
        AppRun.pause();
        section.findViewById(R.id.llnews).performClick();
        // The href mine_wallet leads to ActivityMywallet.
        assertEquals(ActivityMywallet.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
