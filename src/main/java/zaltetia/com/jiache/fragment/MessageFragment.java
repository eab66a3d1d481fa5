/*
 * Shows the paged message list, opens the screen each message points to, marks messages read or
 * deletes them, and reports whether any unread messages remain. mPageNumber is the shared paging
 * cursor. initData and pull-to-refresh reset it to the first page, the load-more listener advances
 * it, and initMessage reads it to decide whether to replace or append rows. Each list load and
 * each successful read also starts getUnreadMessage, which sends a local "message_status"
 * broadcast with an unread flag. Requests use the shared API together with the host activity
 * captured in onAttach.
 */
package zaltetia.com.jiache.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.activity.MaintainDetailActivity;
import zaltetia.com.jiache.activity.NewBillDetailActivity;
import zaltetia.com.jiache.activity.StockUpActivity;
import zaltetia.com.jiache.adapter.MessageAdapter;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.base.BaseFragment;
import zaltetia.com.jiache.base.ChildFragment;
import zaltetia.com.jiache.base.Const;
import zaltetia.com.jiache.bean.MessageBean;
import zaltetia.com.jiache.model.BaseData;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessageFragment extends ChildFragment {

    @BindView(R.id.message_rv_layout)
    RecyclerView mMessageRvLayout;
    @BindView(R.id.message_srl_layout)
    SwipeRefreshLayout mMessageSrlLayout;

    private BaseActivity mActivity;
    private MessageAdapter mMessageAdapter;
    /**
     * Paging cursor; its starting value Const.PAGE_NUMBER is what initMessage treats as the first
     * page.
     */
    private int mPageNumber = Const.PAGE_NUMBER;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public void initView(View view) {
        mMessageAdapter = new MessageAdapter(R.layout.item_message, new ArrayList<>());
        mMessageRvLayout.setAdapter(mMessageAdapter);
    }

    @Override
    public void initData() {
        mPageNumber = Const.PAGE_NUMBER;
        initMessage();
    }

    private void initMessage() {
        mMessageAdapter.setUseEmpty(true);
        mMessageAdapter.setEmptyView(R.layout.loading_layout);
        sSharedApi.getMsg(mPageNumber, Const.PAGE_SIZE)
                .compose(Transformer.switchSchedulers(mActivity, false))
                .subscribe(new CommonObserver<MessageBean>(mActivity) {
                    @Override
                    public void doOnNext(MessageBean messageBean) {
                        // The loading view goes away on every response, even a failed one, and
                        // only a successful but empty result brings the empty layout back.
                        mMessageAdapter.setUseEmpty(false);
                        if (messageBean.code.equals("1")) {
                            List<MessageBean.DataBean.ItemBean> messageList = messageBean.data.rows;
                            // The first page replaces the list; later pages are appended to it.
                            if (mPageNumber == Const.PAGE_NUMBER) {
                                mMessageAdapter.setList(messageList);
                            } else {
                                mMessageAdapter.addData(messageList);
                            }

                            // A short page means the server has no more rows. For example, with a
                            // page size of 10, receiving 7 rows ends load-more, while receiving 10
                            // rows keeps it available for the next page.
                            if (messageList.size() < Const.PAGE_SIZE){
                                mMessageAdapter.getLoadMoreModule().loadMoreEnd();
                            }else {
                                mMessageAdapter.getLoadMoreModule().loadMoreComplete();
                            }

                            // This checks the whole list, not just this page, so an empty later
                            // page keeps the rows already shown.
                            if (mMessageAdapter.getData().size() == 0) {
                                mMessageAdapter.setUseEmpty(true);
                                mMessageAdapter.setEmptyView(R.layout.empty_layout);
                            }
                        }
                        initRefresh();
                    }
                });
        // Runs alongside the list request, not after it.
        getUnreadMessage();
    }

    private void initRefresh() {
        if (mMessageSrlLayout != null) {
            mMessageSrlLayout.setRefreshing(false);
            mMessageSrlLayout.setEnabled(true);
        }
    }

    @Override
    public void initListener() {
        mMessageAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Waits one second on the list's message queue, then advances the page and fetches
                // it.
                mMessageRvLayout.postDelayed(() -> {
                    mPageNumber++;
                    initMessage();
                }, 1000);
            }
        });

        // Taps on the row body and on the delete icon both go to the child-click listener below.
        mMessageAdapter.addChildClickViewIds(R.id.iv_delete,R.id.content);
        mMessageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.content:
                        MessageBean.DataBean.ItemBean itemBean = mMessageAdapter.getItem(position);
                        // Types 1 and 3 open the new-bill detail and types 2 and 5 the maintenance
                        // detail, each with objectId. Type 4 opens stock-up with no extra. Any
                        // other type opens nothing, but the message is still marked read below.
                        if (itemBean.type == 1){
                            Intent intent = new Intent( getContext(), NewBillDetailActivity.class);
                            intent.putExtra("id",itemBean.objectId);
                            startActivity(intent);
                        }else if (itemBean.type == 2){
                            Intent intent = new Intent( getContext(), MaintainDetailActivity.class);
                            intent.putExtra("id",itemBean.objectId);
                            startActivity(intent);
                        }else if (itemBean.type == 3){
                            Intent intent = new Intent( getContext(), NewBillDetailActivity.class);
                            intent.putExtra("id",itemBean.objectId);
                            startActivity(intent);
                        }else if (itemBean.type == 5){
                            Intent intent = new Intent( getContext(), MaintainDetailActivity.class);
                            intent.putExtra("id",itemBean.objectId);
                            startActivity(intent);
                        }else if (itemBean.type == 4){
                            Intent intent = new Intent(getContext(), StockUpActivity.class);
                            startActivity(intent);
                        }

                        // Mark the message as read
                        MediaType type = MediaType.parse("application/json; charset=UTF-8");
                        HashMap<String,String> readMap = new HashMap<>();
                        // The read request is sent on every tap, including taps on messages
                        // already read.
                        readMap.put("id",mMessageAdapter.getItem(position).id);
                        readMap.put("status","1");

                        RequestBody readBody = RequestBody.create(type, new Gson().toJson(readMap));

                        BaseFragment.sSharedApi.readMsg(readBody)
                                .compose(Transformer.switchSchedulers(mActivity,false))
                                .subscribe(new CommonObserver<BaseData>(mActivity) {
                                    @Override
                                    public void doOnNext(BaseData baseData) {
                                        if (baseData.code.equals("1")){
                                            // The status changes locally only after the server
                                            // accepts it; then the row is redrawn and the unread
                                            // flag is worked out again.
                                            mMessageAdapter.getItem(position).status = 1;
                                            mMessageAdapter.notifyItemChanged(position);
                                            getUnreadMessage();
                                        }
                                    }
                                });
                        break;
                    case R.id.iv_delete:
                        MessageBean.DataBean.ItemBean delItem = mMessageAdapter.getItem(position);
                        // The delete runs only after the positive button in this dialog; the
                        // negative button just closes it.
                        new MaterialAlertDialogBuilder(getContext())
                                .setMessage("是否确定删除此消息")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        MediaType type = MediaType.parse("application/json; charset=UTF-8");
                                        HashMap<String,String> map = new HashMap<>();
                                        // delItem is the row tapped; it is removed by itself, not
                                        // by position, after the server confirms.
                                        map.put("id",delItem.id);
                                        RequestBody body = RequestBody.create(type, new Gson().toJson(map));

                                        BaseFragment.sSharedApi.delMsg(body)
                                                .compose(Transformer.switchSchedulers(mActivity,false))
                                                .subscribe(new CommonObserver<BaseData>(mActivity) {
                                                    @Override
                                                    public void doOnNext(BaseData baseData) {
                                                        if (baseData.code.equals("1")){
                                                            mMessageAdapter.remove(delItem);
                                                        }
                                                    }
                                                });
                                    }
                                })
                                .setNegativeButton("取消",null)
                                .show();

                        break;
                }

            }
        });
        mMessageSrlLayout.setOnRefreshListener(() -> {
            // Load-more is turned off while page one reloads, so a next-page fetch cannot overlap
            // the refresh; the reset cursor then makes the response replace the list.
            if (mMessageAdapter != null)mMessageAdapter.getLoadMoreModule().setEnableLoadMore(false);
            mPageNumber = Const.PAGE_NUMBER;
            initMessage();
        });
    }

    private void getUnreadMessage(){
        // Always asks for the first page of this query; the result is used only to check whether
        // it has any rows.
        sSharedApi.getUnreadMsg(Const.PAGE_NUMBER,Const.PAGE_SIZE,0)
                .compose(Transformer.switchSchedulers(mActivity,false))
                .subscribe(new CommonObserver<MessageBean>(mActivity) {
                    @Override
                    public void doOnNext(MessageBean messageBean) {
                        if (messageBean.code.equals("1")){
                            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
                            // The flag is true when at least one row comes back. For example, 3
                            // rows give true and an empty list gives false.
                            Intent intent = new Intent("message_status").putExtra("unread", messageBean.data.rows.size() > 0);
                            localBroadcastManager.sendBroadcast(intent);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }
}
