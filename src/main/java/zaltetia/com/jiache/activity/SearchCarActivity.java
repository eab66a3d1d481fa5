/*
 * Vehicle search screen: the user picks one of three criteria tabs (plate, SIM or device number),
 * types a query and gets paged results from sSharedApi.searchCarNew in a RecyclerView. Each
 * non-empty query is added to a history set persisted under "search_history" and shown in a second
 * list, where a tap reruns the query and a long press or the clear button deletes entries.
 * mCurrentTv holds the selected tab and decides the conditionNO parameter. mPageNumber and mList
 * hold the paging state shared by searchCarInfo, the load-more callback and onActivityResult.
 */
package zaltetia.com.jiache.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.GlobalApplication;
import zaltetia.com.jiache.R;
import zaltetia.com.jiache.adapter.SearchAdapter;
import zaltetia.com.jiache.adapter.SearchHistoryAdapter;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.base.BaseApplication;
import zaltetia.com.jiache.base.Const;
import zaltetia.com.jiache.bean.SearchBean;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;
import zaltetia.com.jiache.utils.TDevice;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchCarActivity extends BaseActivity {
    @BindView(R.id.search_tv_carnumber)
    TextView mSearchTvCarnumber;
    @BindView(R.id.search_ll_carnumber)
    LinearLayout mSearchLlCarnumber;
    @BindView(R.id.search_tv_sim)
    TextView mSearchTvSim;
    @BindView(R.id.search_ll_sim)
    LinearLayout mSearchLlSim;
    @BindView(R.id.search_tv_gpsid)
    TextView mSearchTvGpsid;
    @BindView(R.id.search_ll_gpsid)
    LinearLayout mSearchLlGpsid;
    @BindView(R.id.search_iv_search)
    ImageView mSearchIvSearch;
    @BindView(R.id.search_et_content)
    EditText mSearchEtContent;
    private SearchAdapter mSearchAdapter;
    /**
     * 1-based page of the latest request; raised before the next page loads and lowered again when
     * that page fails, so the next load-more asks for the same page.
     */
    private int mPageNumber = 1;

    //选中状态的Tv
    private TextView mCurrentTv;
    /**
     * Backing list shared with mSearchAdapter: results are added in place, and the item click
     * listeners index into it by position.
     */
    private List<SearchBean.MsgDTO.RowsDTO> mList = new ArrayList<>();
    private SearchHistoryAdapter searchHistoryAdapter;
    @BindView(R.id.search_rv)
    RecyclerView mSearchRv;
    @BindView(R.id.rv_search_history)
    RecyclerView mRvSearchHistory;
    @BindView(R.id.tv_clear)
    TextView mTvClear;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_car;
    }

    @Override
    public void initView() {
        super.initView();
        // Selects the plate tab on first setup; changeViewColor relies on mCurrentTv being
        // non-null when it resets the previous tab.
        if(mCurrentTv ==null){
            mSearchTvCarnumber.setTextColor(getResources().getColor(R.color.search_item_bg));
            mSearchTvCarnumber.setSelected(true);
            mCurrentTv =mSearchTvCarnumber;
        }

    }

    @ Override
    protected String getActionBarTitle() {
        return getString(R.string.car_info);
    }

    @ Override
    public void initData() {
        // 搜索数据列表
        mSearchAdapter = new SearchAdapter(R.layout.layout_searchcar_item,mList);
        mSearchEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @ Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard action reuses the search icon's click path, so it also restarts at
                // page 1; returning false leaves the editor's default handling in place.
                mSearchIvSearch.performClick();
                return false;
            }
        });
        mSearchRv.setLayoutManager(new LinearLayoutManager(this));
        mSearchRv.setAdapter(mSearchAdapter);

        // 历史数据
        searchHistoryAdapter = new SearchHistoryAdapter(R.layout.item_search_history, new ArrayList<>());
        mRvSearchHistory.setAdapter(searchHistoryAdapter);
        // History is read as a set of strings, so the list shows it in the set's iteration order,
        // not in the order the searches were made.
        Set<String> searchHistory = BaseApplication.get("search_history", new HashSet<>());
        searchHistoryAdapter.setList(new ArrayList<>(searchHistory));
        searchHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            String s = searchHistoryAdapter.getItem(position);
            mSearchEtContent.setText(s);
            mPageNumber=1;
            searchCarInfo(mPageNumber, true);
            mSearchRv.setVisibility(View.VISIBLE);
        });
        searchHistoryAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确认删除该历史记录?");
            builder.setPositiveButton("确定", (dialogInterface, i) -> {
                // Removes the entry at the captured position, then writes the whole remaining list
                // back as a new set, replacing the stored history.
                searchHistoryAdapter.removeAt(position);
                BaseApplication.set("search_history",new HashSet<>(searchHistoryAdapter.getData()));
            });
            builder.setNegativeButton("取消", null);
            builder.show();
            return false;
        });
    }


    @OnClick({R.id.search_iv_search, R.id.search_tv_carnumber, R.id.search_tv_sim, R.id.search_tv_gpsid,R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_iv_search://按当前选中的条件搜索
                // A new search always restarts at page 1, which makes searchCarInfo replace the
                // old results when the response arrives.
                mPageNumber=1;
                searchCarInfo(mPageNumber, true);
                mSearchRv.setVisibility(View.VISIBLE);
                break;
            case R.id.search_tv_carnumber:
                // Tapping the tab that is already selected skips the color swap but still resets
                // the hint.
                if(mCurrentTv !=mSearchTvCarnumber){
                    changeViewColor(mSearchTvCarnumber);
                }
                mSearchEtContent.setHint("请输入车牌号");
                break;
            case R.id.search_tv_sim:
                if(mCurrentTv !=mSearchTvSim){
                    changeViewColor(mSearchTvSim);
                }
                mSearchEtContent.setHint("请输入SIM卡号");
                break;
            case R.id.search_tv_gpsid:
                if(mCurrentTv !=mSearchTvGpsid){
                    changeViewColor(mSearchTvGpsid);
                }
                mSearchEtContent.setHint("请输入设备号");
                break;
            case R.id.tv_clear:
                // Nothing is cleared until the user confirms; then both the visible list and the
                // stored set are emptied.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确认删除全部历史记录?");
                builder.setPositiveButton("确定", (dialogInterface, i) -> {
                    searchHistoryAdapter.setList(new ArrayList<>());
                    BaseApplication.set("search_history",new HashSet<>());
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
        }
    }


    @Override
    public void initListener() {
        mSearchAdapter.setOnItemClickListener((adapter,view,position)-> {
                    Intent intent = new Intent(SearchCarActivity.this, CarLocationActivity.class);
                    // Extras are read from mList at the tapped position, so this relies on mList
                    // being the list the adapter displays.
                    intent.putExtra("vehicleIds", mList.get(position).vehicleId);
                    intent.putExtra("realNum", mList.get(position).realSimNo);
                    startActivity(intent);
                }
        );
        mSearchAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Here vehicleId is parsed to an int, while the short tap above passes it on as the
            // raw string.
            TransferActivity.show(this, mList.get(position).companyName, Integer.parseInt(mList.get(position).vehicleId), mList.get(position).vehicleNo);
            return true;
        });
    }

    /**
     * 调用搜索车辆信息接口
     */
    private void searchCarInfo(int page,boolean showWait) {
        // An empty or whitespace-only query shows a toast and returns before the history is
        // touched or any request is sent.
        String searchString = mSearchEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(searchString)) {
            showShortToast(getString(R.string.please_input_search_content));
         return;
        } else {
            // The contains check keeps duplicates out of the history; the stored set is rewritten
            // from the adapter data only when a new entry is added.
            if(!searchHistoryAdapter.getData().contains(searchString)){
                searchHistoryAdapter.addData(searchString);
                BaseApplication.set("search_history",new HashSet<>(searchHistoryAdapter.getData()));
            }
        }
        TDevice.invisibleKeyboard(this, GlobalApplication.getInstance());
        HashMap<String, String> map = new HashMap<>();
        // mCurrentTv is always one of the three tabs after initView, so exactly one conditionNO
        // value is sent.
        if(mCurrentTv ==mSearchTvCarnumber){
            map.put("conditionNO","vehicleNo");
        }else if(mCurrentTv ==mSearchTvSim){
            map.put("conditionNO","simNo");
        }else if (mCurrentTv ==mSearchTvGpsid){
            map.put("conditionNO","gpsNo");
        }
        map.put("condition", searchString);
        map.put("page", String.valueOf(page));
        // The page size must stay in step with the rows < PAGE_SIZE and mList.size() >= PAGE_SIZE
        // checks below.
        map.put("rows", String.valueOf(Const.PAGE_SIZE));
        // showWait is passed through to Transformer.switchSchedulers: true for searches the user
        // starts, false for the delayed load-more request.
        sSharedApi.searchCarNew(map)
                .compose(Transformer.switchSchedulers(this, showWait))
                .subscribe(new CommonObserver<SearchBean>(this) {
                    @Override
                    public void doOnNext(SearchBean bean) {
                        if (bean.code.equals("1")) {
                            List<SearchBean.MsgDTO.RowsDTO> rows = bean.msg.rows;
                            // Page 1 replaces the results and later pages append; for example,
                            // with a page size of 10, page 2 brings mList to at most 20 rows.
                            if (page == 1) {
                                mList.clear();
                            }
                            mList.addAll(rows);
                            mSearchAdapter.notifyDataSetChanged();
                            hideWaitDialog();
                            if (rows.size() == 0) {
                                showShortToast(getString(R.string.no_data));
                            }
                            if(rows.size()!=0){
                                mSearchAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            // A short page means there is no more data. With a page size of 10, 7
                            // rows end loading, while exactly 10 rows leave load-more open and a
                            // following empty page ends it.
                            if(rows.size()<Const.PAGE_SIZE){
                                mSearchAdapter.getLoadMoreModule().loadMoreEnd();
                            }
                            // The load-more listener is only installed once at least a full page
                            // is held, so a first page shorter than PAGE_SIZE never triggers
                            // paging.
                            if (mList.size() >= Const.PAGE_SIZE) {
                                mSearchAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                                    // 延迟1秒加载下一页
                                    mSearchRv.postDelayed(() -> {
                                        // The page number advances only when the delayed callback
                                        // runs, one second after load-more fires.
                                        mPageNumber++;
                                        searchCarInfo(mPageNumber,false);
                                    },1000);
                                });
                            }
                        } else {
                            // Any code other than "1" is shown as no data: a new search drops the
                            // old results, a later page lets the load-more retry it.
                            showShortToast(getString(R.string.no_data));
                            if (page == 1) {
                                mList.clear();
                                mSearchAdapter.notifyDataSetChanged();
                            } else {
                                mPageNumber--;
                                mSearchAdapter.getLoadMoreModule().loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("Error", "onError: "+e.toString() );
                        // A failed first page leaves the current list as it was; only a later page
                        // undoes the increment and marks load-more as failed.
                        if (page > 1) {
                            mPageNumber--;
                            mSearchAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Highlights the new tab, then resets the previous one, and only then moves mCurrentTv; moving
     * it first would reset the tab just highlighted.
     */
    private void changeViewColor(TextView textView){
        textView.setTextColor(getResources().getColor(R.color.search_item_bg));
        textView .setSelected(true);

        mCurrentTv.setTextColor(getResources().getColor(R.color.search_normal_color));
        mCurrentTv.setSelected(false);

        mCurrentTv =textView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reruns with whatever query is in the input box and whichever tab is current, so it
        // repeats the last search only if neither has changed.
        if (resultCode == 102) {
            // 结果码为102时重新搜索第一页
            mPageNumber=1;
            searchCarInfo(mPageNumber,true);
        }
    }
    @ Override
    protected boolean hasBackButton() {
        return true;
    }

}
