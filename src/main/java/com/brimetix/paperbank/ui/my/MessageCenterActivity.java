/*
 * Runs the message center: a list of banner items, each opening its page in WebViewActivity, and
 * three category rows that open MessageAdapterActivity for points spending, delivery or system
 * messages. onCreate binds views, builds the list, then asks MessagePresenter to initialize and
 * load the center. Replies come back to showReply, where requestCode 0 fills the banner list and 1
 * updates the delivery and points summary texts. The type strings sent here, "3", "2" and "1", are
 * the ones MessageAdapterActivity switches on to pick its adapter.
 */
package com.brimetix.paperbank.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brimetix.paperbank.R;
import com.brimetix.paperbank.base.BaseMvpActivity;
import com.brimetix.paperbank.base.ItemActionListener;
import com.brimetix.paperbank.bean.BannerResponse;
import com.brimetix.paperbank.bean.ShredResponse;
import com.brimetix.paperbank.ui.WebViewActivity;
import com.brimetix.paperbank.ui.my.adapter.MyMessageAdapterNew;
import com.brimetix.paperbank.ui.my.presenter.MessagePresenter;

public class MessageCenterActivity extends BaseMvpActivity<ItemActionListener, MessagePresenter> implements
        ItemActionListener {
    @BindView(R.id.message_recycle)
    RecyclerView mMessageRcl;
    /**
     * Created in setupList and filled by showReply with the banner entries.
     */
    private MyMessageAdapterNew messageAdapter;
    @BindView(R.id.jifen_message_rel)
    RelativeLayout mJiFenMsgRel;

    //积分消息
    @BindView(R.id.jifen_content)
    TextView mPointsContent;
    @BindView(R.id.shredder_content)
    TextView mShredderContent;
    @BindView(R.id.shredder_message_rel)
    RelativeLayout mShredderMsgRel;
    @BindView(R.id.sys_message_rel)
    RelativeLayout mSysMessageRel;
    @BindView(R.id.sys_content)
    TextView mSysContent;

    private void setupList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mMessageRcl.setLayoutManager(manager);
        messageAdapter = new MyMessageAdapterNew(this);
        // Items are the banner entries given to setItems in showReply, so each is cast to
        // BannerItem and opened with its own title and url.
        messageAdapter.setItemClickListener((pos, data) -> {
            BannerResponse.BannerItem info = (BannerResponse.BannerItem) data;
            Intent intent = new Intent(MessageCenterActivity.this, WebViewActivity.class);
            intent.putExtra("title", info.getTitle());
            intent.putExtra("url", info.getUrl());
            startActivity(intent);
        });
        mMessageRcl.setAdapter(messageAdapter);
    }

    /**
     * A failed request changes nothing: the rows keep their layout text and the list stays as it
     * was.
     */
    @Override
    public void showReplyFailed(Object object, int requestCode) {

    }

    @Override
    public void showReply(Object object, int requestCode) {
        // requestCode 0 carries the banner list from requestMessages. requestCode 1 carries the summary from
        // requestMessageSummary.
        switch (requestCode) {
            case 0:
                BannerResponse response = (BannerResponse) object;
                messageAdapter.setItems(response.getData());
                break;
            case 1:
                ShredResponse shredResponse = (ShredResponse) object;
                ShredResponse.ShredData data = shredResponse.getData();
                // A null data block or an empty field leaves that row's previous text in place.
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getShreddedPaper())) {
                        mShredderContent.setText(data.getShreddedPaper());
                    }

                    if (!TextUtils.isEmpty(data.getConsume())) {
                        mPointsContent.setText(data.getConsume());
                    }
                }
                break;
        }
    }

    @OnClick({R.id.jifen_message_rel, R.id.shredder_message_rel, R.id.sys_message_rel})
    public void onClick(View view) {
        // Only the three ids in the annotation reach this method, so one case always sets both
        // extras.
        String title = "";
        String type = "";
        Intent intent = new Intent(this, MessageAdapterActivity.class);
        switch (view.getId()) {
            // Type "3" makes MessageAdapterActivity use PointsConsumeAdapter, "2"
            // ShredderMsgAdapter and "1" NotificationAdapter.
            case R.id.jifen_message_rel:
                //积分消息
                title = "积分消费消息";
                type = "3";
                intent.putExtra("title", title);
                intent.putExtra("type", type);
                break;
            case R.id.shredder_message_rel:
                type = "2";
                title = "投递消息";
                intent.putExtra("title", title);
                intent.putExtra("type", type);
                break;
            case R.id.sys_message_rel:
                title = "系统通知";
                type = "1";
                intent.putExtra("title", title);
                intent.putExtra("type", type);
                break;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_center_layout);
        ButterKnife.bind(this);
        titleBar.setTitleText(" 消息中心");
        // setupList runs before the requests, so messageAdapter exists when a banner reply
        // arrives.
        setupList();
        getPresenter().initialize();
        getPresenter().loadMessageCenter();
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter(lifecycleTransformer());
    }

    /**
     * Returns this activity so presenter replies reach showReply.
     */
    @Override
    public ItemActionListener getMvpView() {
        return this;
    }
}
