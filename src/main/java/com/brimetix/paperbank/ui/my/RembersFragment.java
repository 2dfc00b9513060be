/*
 * Builds one page of a member-level display. Each instance reads a serialized UserInfoResponse and
 * a page index from its arguments. It fills one layout with the name, icon, bonus percentage and
 * background of the level at that index. The page matching the user's current level also shows the
 * remaining amount for the next level, a progress bar and an expiry date. Other pages show either
 * a surpassed message or the amount needed to reach that level. View fields are bound through
 * ButterKnife in onCreateView and released in onDestroyView, so they are usable only between those
 * two calls.
 */
package com.brimetix.paperbank.ui.my;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.bean.UserInfoResponse;

import java.util.List;

public class RembersFragment extends Fragment {

    /**
     * Shown, along with progressBar and validDateTv, only on the page whose level equals the
     * current level.
     */
    @BindView(R.id.dqqy_rl)
    RelativeLayout dqqyRl;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, and a second unbind
     * throws IllegalStateException.
     */
    Unbinder unbinder;
    @BindView(R.id.expectLevel_tv)
    TextView expectLevelTv;
    @BindView(R.id.expectLevel_img)
    ImageView expectLevelImg;
    @BindView(R.id.currentProfit_tv)
    TextView currentProfitTv;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.needEnergy_tv)
    TextView needEnergyTv;
    @BindView(R.id.bg_rl)
    RelativeLayout bgRl;
    @BindView(R.id.validDate_tv)
    TextView validDateTv;
    /**
     * Set from the arguments in onCreateView. levelInfos is indexed by page position, while each
     * position's icon and background are fixed in the switch, so the list order decides which
     * artwork goes with which level.
     */
    private UserInfoResponse memberInfo;
    private int position;
    private List<UserInfoResponse.UserInfo.LevelInfo> levelInfos;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.one_remeber, container,false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments must hold a serializable UserInfoResponse under "data" and an int under "pos";
        // missing arguments or missing data end in a null dereference on the next lines.
        Bundle arguments = getArguments();
        memberInfo = (UserInfoResponse) arguments.getSerializable("data");
        levelInfos = memberInfo.getData().getLevelInfoList();
        int currentLevel = Integer.valueOf(memberInfo.getData().getCurrentLevel());
        position = arguments.getInt("pos");
        float needEnergy = memberInfo.getData().getNeedEnergy();
        // A zero remaining amount is raised to 1 only for the progress formula; the texts below
        // still read getNeedEnergy() directly. With a next-level energy of 1000, zero would give
        // progress 100, while 1 gives (int) 99.9 = 99.
        if (0 == needEnergy) {
            needEnergy = 1;
        }
        // Each case pairs a fixed icon and background with the level entry at that index;
        // positions outside 0 to 4 leave the layout as inflated.
        switch (position) {
            case 0:
                expectLevelTv.setText(levelInfos.get(position).getName());
                expectLevelImg.setBackgroundResource(R.drawable.level_pts);
                currentProfitTv.setText(levelInfos.get(position).getAddition() + "%碎纸收益");
                bgRl.setBackgroundResource(R.mipmap.pt_vbg);
                // Position 0 has no lower-level branch: any current level other than this one
                // shows the surpassed message.
                if (currentLevel == levelInfos.get(position).getLevel()) {
                    // Progress is the share of the next level's energy already covered: with
                    // needEnergy 300 and the next level at 1000, 100 - 300/1000*100 = 70. It reads
                    // the entry at position + 1, so the list needs an entry after the current one.
                    int progress_num = (int) (100 - needEnergy / (float) levelInfos.get(position + 1).getEnergy() * 100);//进度需要
                    validDateTv.setText("你的会员将在" + memberInfo.getData().getValidDate() + "到期");
                    // Dividing by 10.0 gives the amount in the kilogram unit shown in the text,
                    // with a fractional part, e.g. 255 becomes 25.5.
                    needEnergyTv.setText("再投" + memberInfo.getData().getNeedEnergy() / 10.0 + "公斤可提升至下一等级");
                    progressBar.setProgress(progress_num);
                    dqqyRl.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    validDateTv.setVisibility(View.VISIBLE);
                } else {
                    needEnergyTv.setText("恭喜您已超越该等级，享受更高收益");
                }
                break;
            case 1:
                expectLevelTv.setText(levelInfos.get(position).getName());
                expectLevelImg.setBackgroundResource(R.drawable.level_zzs);
                currentProfitTv.setText(levelInfos.get(position).getAddition() + "%碎纸收益");
                bgRl.setBackgroundResource(R.mipmap.zzv_bg);
                if (currentLevel == levelInfos.get(position).getLevel()) {
                    int progress_num = (int) (100 - needEnergy / (float) levelInfos.get(position + 1).getEnergy() * 100);//进度需要
                    validDateTv.setText("你的会员将在" + memberInfo.getData().getValidDate() + "到期");
                    needEnergyTv.setText("再投" + memberInfo.getData().getNeedEnergy() / 10.0 + "公斤可提升至下一等级");
                    progressBar.setProgress(progress_num);
                    dqqyRl.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    validDateTv.setVisibility(View.VISIBLE);
                } else if (currentLevel > levelInfos.get(position).getLevel()) {
                    needEnergyTv.setText("恭喜您已超越该等级，享受更高收益");
                } else {
                    // This shows the page's own energy threshold, not the user's remaining amount.
                    needEnergyTv.setText("需投递" + (levelInfos.get(position).getEnergy() / 10) + "公斤，可享受" + levelInfos.get(position).getName() + "权益");
                }
                break;
            case 2:
                expectLevelTv.setText(levelInfos.get(position).getName());
                expectLevelImg.setBackgroundResource(R.drawable.level_xys);
                currentProfitTv.setText(levelInfos.get(position).getAddition() + "%碎纸收益");
                bgRl.setBackgroundResource(R.mipmap.xyv_bg);
                if (currentLevel == levelInfos.get(position).getLevel()) {
                    int progress_num = (int) (100 - needEnergy / (float) levelInfos.get(position + 1).getEnergy() * 100);//进度需要
                    validDateTv.setText("你的会员将在" + memberInfo.getData().getValidDate() + "到期");
                    needEnergyTv.setText("再投" + memberInfo.getData().getNeedEnergy() / 10.0 + "公斤可提升至下一等级");
                    progressBar.setProgress(progress_num);
                    dqqyRl.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    validDateTv.setVisibility(View.VISIBLE);
                } else if (currentLevel > levelInfos.get(position).getLevel()) {
                    needEnergyTv.setText("恭喜您已超越该等级，享受更高收益");
                } else {
                    needEnergyTv.setText("需投递" + (levelInfos.get(position).getEnergy() / 10) + "公斤，可享受" + levelInfos.get(position).getName() + "权益");
                }
                break;
            case 3:
                expectLevelTv.setText(levelInfos.get(position).getName());
                expectLevelImg.setBackgroundResource(R.drawable.level_dms);
                currentProfitTv.setText(levelInfos.get(position).getAddition() + "%碎纸收益");
                bgRl.setBackgroundResource(R.mipmap.dmv_bg);
                if (currentLevel == levelInfos.get(position).getLevel()) {
                    int progress_num = (int) (100 - needEnergy / (float) levelInfos.get(position + 1).getEnergy() * 100);//进度需要
                    validDateTv.setText("你的会员将在" + memberInfo.getData().getValidDate() + "到期");
                    needEnergyTv.setText("再投" + memberInfo.getData().getNeedEnergy() / 10.0 + "公斤可提升至下一等级");
                    progressBar.setProgress(progress_num);
                    dqqyRl.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    validDateTv.setVisibility(View.VISIBLE);
                } else if (currentLevel > levelInfos.get(position).getLevel()) {
                    needEnergyTv.setText("恭喜您已超越该等级，享受更高收益");
                } else {
                    needEnergyTv.setText("需投递" + (levelInfos.get(position).getEnergy() / 10) + "公斤，可享受" + levelInfos.get(position).getName() + "权益");
                }
                break;
            case 4:
                expectLevelTv.setText(levelInfos.get(position).getName());
                expectLevelImg.setBackgroundResource(R.drawable.level_sls);
                currentProfitTv.setText(levelInfos.get(position).getAddition() + "%碎纸收益");
                bgRl.setBackgroundResource(R.mipmap.slv_bg);
                // The last position reads no following entry and shows no progress bar. Its
                // current-level text asks for more to keep the benefits next month rather than to
                // reach a higher level. Any other level, higher or lower, shows the required
                // amount.
                if (currentLevel == levelInfos.get(position).getLevel()) {
                    validDateTv.setText("你的会员将在" + memberInfo.getData().getValidDate() + "到期");
                    needEnergyTv.setText("再投" + (memberInfo.getData().getNeedEnergy() / 10.0) + "公斤，可在下月继续保留权益");
                    dqqyRl.setVisibility(View.VISIBLE);
                    validDateTv.setVisibility(View.VISIBLE);
                } else {
                    needEnergyTv.setText("需投递" + (levelInfos.get(position).getEnergy() / 10) + "公斤，可享受" + levelInfos.get(position).getName() + "权益");
                }
                break;
        }
        return view;
    }

    /**
     * Clears the bound view fields once the view is gone, so views must not be touched after this
     * call.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
