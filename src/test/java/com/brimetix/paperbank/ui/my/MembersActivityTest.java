/*
 * Opens the member level screen for the seeded user and reads its five level pages. The pager
 * starts at the user's level. Pages below that level show the passed-level text. The current and
 * higher pages show how much more paper is needed. The second test edits the stored user to the
 * top level with no extra profit before opening.
 */
package com.brimetix.paperbank.ui.my;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.ServerTestBase;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class MembersActivityTest extends ServerTestBase {

    private MembersActivity open() {
        logIn();
        return open(MembersActivity.class);
    }

    /** The level page at the position (its "pos" argument). */
    private static View page(MembersActivity activity, int position) {
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        assertEquals(5, pages.size());
        for (Fragment page : pages) {
            if (page.getArguments().getInt("pos") == position) {
                return page.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void fiveLevelPagesOpenAtTheUsersLevel() {
        MembersActivity activity = open();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_paper)).getCurrentItem());
        assertEquals("您本月会员额外收益:1.20积分，再接再厉", text(activity.getWindow().getDecorView(), R.id.additionalProfit_tv));

        assertEquals("普通会员", text(page(activity, 0), R.id.expectLevel_tv));
        assertEquals("恭喜您已超越该等级，享受更高收益", text(page(activity, 0), R.id.needEnergy_tv));
        View current = page(activity, 1);
        assertEquals("铜纸手", text(current, R.id.expectLevel_tv));
        assertEquals("5%碎纸收益", text(current, R.id.currentProfit_tv));
        assertEquals("再投35.0公斤可提升至下一等级", text(current, R.id.needEnergy_tv));
        assertEquals("你的会员将在2026-12-31到期", text(current, R.id.validDate_tv));
        // The expiry line is visible on the current level's page.
        assertEquals(View.VISIBLE, current.findViewById(R.id.validDate_tv).getVisibility());
        assertEquals(76, ((android.widget.ProgressBar) current.findViewById(R.id.progress_bar)).getProgress());
        assertEquals("需投递150公斤，可享受银纸手权益", text(page(activity, 2), R.id.needEnergy_tv));
        assertEquals("需投递600公斤，可享受钻石纸手权益", text(page(activity, 4), R.id.needEnergy_tv));
    }

    @Test
    public void topLevelWithoutExtraProfit() {
        // The stored user is changed before the screen opens, so its load returns level 4, a
        // needEnergy of 200 and a profit of "0".
        JsonObject user = server.getStore().userById("1");
        user.addProperty("currentLevel", "4");
        user.addProperty("needEnergy", 200);
        user.addProperty("additionalProfit", "0");
        MembersActivity activity = open();
        assertEquals(4, ((ViewPager) activity.findViewById(R.id.view_paper)).getCurrentItem());
        assertEquals("您本月暂无会员额外收益，抓紧投递享受更多惊喜", text(activity.getWindow().getDecorView(), R.id.additionalProfit_tv));
        // At the top level, a needEnergy of 200 is shown as 20.0 kg needed to keep the level next
        // month, instead of a distance to a higher level.
        assertEquals("再投20.0公斤，可在下月继续保留权益", text(page(activity, 4), R.id.needEnergy_tv));
        assertEquals("恭喜您已超越该等级，享受更高收益", text(page(activity, 3), R.id.needEnergy_tv));
    }
}
