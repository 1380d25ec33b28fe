package com.ralsavan.country.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.ralsavan.country.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The group-deal detail, opened as the Home tab opens a group deal's row. */
@RunWith(RobolectricTestRunner.class)
public class GroupProductDetailActivityTest extends MainScreenTestSupport {

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheDealsGroupAndStartsOne() {
        login("demo");
        // the row's goodsId and activityId, as strings
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupProductDetailActivity.class);
        intent.putExtra("goodsId", "105");
        intent.putExtra("activityId", "7");
        GroupProductDetailActivity deal = open(GroupProductDetailActivity.class, intent).get();
        assertEquals("3 people to form a group", text(deal.getWindow().getDecorView(), R.id.tv_people_group));
        RecyclerView users = deal.findViewById(R.id.rv_items);
        users.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        users.layout(0, 0, 1080, 1600);
        assertEquals(1, users.getChildCount());
        assertEquals("alice", text(users.getChildAt(0), R.id.tv_name));
        assertEquals("2 more people needed", text(users.getChildAt(0), R.id.tv_remaining_people));

        deal.findViewById(R.id.rl_initiate_a_group_deal).performClick();
        settle();
        Intent cart = shadowOf(deal).getNextStartedActivity();
        assertEquals(ProductInfoForCartActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals(105L, cart.getLongExtra("TAG_GOODS_ID", 0));

        // alice is already in this deal: the backend refuses and the screen says why
        login("alice");
        deal.findViewById(R.id.rl_initiate_a_group_deal).performClick();
        settle();
        assertEquals("You are already in this group deal.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(deal).getNextStartedActivity());

        // a 12-hour deal on the hammer whose two groups started one and two hours ago: each row counts down its own time
        long now = System.currentTimeMillis();
        backend.store().list("groupDeals").add(JsonParser.parseString("{\"id\": 61, \"goodsId\": 104, \"peopleMinNum\": 4, \"timeLimit\": 12}"));
        backend.store().list("groupDealMembers").add(JsonParser.parseString("{\"id\": 611, \"activityId\": 61, \"userId\": 2, \"joinNum\": 1, \"startTime\": " + (now - 3600_000) + "}"));
        backend.store().list("groupDealMembers").add(JsonParser.parseString("{\"id\": 612, \"activityId\": 61, \"userId\": 401, \"joinNum\": 2, \"startTime\": " + (now - 7200_000) + "}"));
        intent.putExtra("goodsId", "104").putExtra("activityId", "61");
        RecyclerView groups = open(GroupProductDetailActivity.class, intent).get().findViewById(R.id.rv_items);
        groups.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        groups.layout(0, 0, 1080, 1600);
        waitFor(() -> text(groups.getChildAt(0), R.id.tv_remaining_time).startsWith("Time left: 10:59:")
                && text(groups.getChildAt(1), R.id.tv_remaining_time).startsWith("Time left: 9:59:"));
    }
}
