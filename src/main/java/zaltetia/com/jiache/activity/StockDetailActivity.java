/*
 * Shows a paged list of stock records for one chosen day. initData sets the day to today and loads
 * page 1. Picking a day in the date picker, which opens from a date view inside a list item,
 * resets to page 1 and reloads, while scrolling to the end requests the next page. getStockDetail
 * is the single loader: it sends currentPage, pageSize and the day as yyyy-MM-dd, replaces the
 * list on page 1, appends on later pages, and tells the load-more module whether more may follow.
 */
package zaltetia.com.jiache.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.adapter.StockDetailAdapter;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.bean.StockDetailBean;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class StockDetailActivity extends BaseActivity {
    @BindView(R.id.rv_stock_detail)
    RecyclerView rvStockDetail;
    StockDetailAdapter stockDetailAdapter = new StockDetailAdapter(R.layout.item_stock_detail, new ArrayList<>());
    /**
     * The day being shown: set in initData, changed by the picker, and read by every request.
     */
    private Calendar calendarNow;
    private TimePickerView timePickerView;
    /**
     * Formats only the date part, so the time of day in calendarNow has no effect on the request.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * 1-based page index, reset to 1 for each new day and increased by one per load-more.
     */
    private int currentPage=1;
    /**
     * A returned page shorter than this is taken as the last one.
     */
    private int pageSize=12;
    private Calendar startCalendar;
    private Calendar endCalendar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_detail;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.stock_up_detail);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        rvStockDetail.setAdapter(stockDetailAdapter);
        stockDetailAdapter.getLoadMoreModule().setEnableLoadMore(true);
        stockDetailAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // The picker's lower bound is the very start of a fixed past day; the time fields are
        // zeroed so that whole day can be selected.
        startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.YEAR, 2000);
        startCalendar.set(Calendar.MONTH, Calendar.JANUARY);
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        // The upper bound is today at 23:59:59.999, so any time today stays in range and no future
        // day can be chosen.
        endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        endCalendar.set(Calendar.MILLISECOND, 999);
        // The type flags show only the year, month and day wheels and hide hour, minute and
        // second, matching the date-only format.
        timePickerView=new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // Changing the day restarts paging, so the result replaces the list rather than
                // extending it.
                calendarNow.setTime(date);
                currentPage=1;
                getStockDetail();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDate(calendarNow)
                .setRangDate(startCalendar, endCalendar)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build();
    }

    @Override
    public void initListener() {
        stockDetailAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request so getStockDetail fetches the next one.
                currentPage++;
                getStockDetail();
            }
        });
        stockDetailAdapter.addChildClickViewIds(R.id.tv_date);
        stockDetailAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_date) {
                // Resetting the date before each show makes the wheels start on the day currently
                // listed, not on the last wheel position.
                timePickerView.setDate(calendarNow);
                timePickerView.show();
            }
        });
    }
    private void getStockDetail(){
        sSharedApi.getStockDetail(currentPage,pageSize,simpleDateFormat.format(calendarNow.getTime()))
                .compose(Transformer.switchSchedulers(this, false))
                .subscribe(new CommonObserver<StockDetailBean>(this) {
                    @Override
                    public void doOnNext(StockDetailBean baseBean) {
                        // A code other than "1" or missing data empties the list for a new date,
                        // shows the empty layout and ends the load-more.
                        if(!baseBean.code.equals("1")||baseBean.data==null){
                            stockDetailAdapter.setUseEmpty(true);
                            stockDetailAdapter.setEmptyView(R.layout.empty_layout);
                            // On later pages the rows already shown are kept, and only the
                            // load-more footer is ended.
                            if(currentPage==1) {
                                stockDetailAdapter.setList(null);
                            }
                            stockDetailAdapter.getLoadMoreModule().loadMoreEnd();
                            return;
                        }
                        stockDetailAdapter.setUseEmpty(false);
                        if(currentPage==1) {
                            stockDetailAdapter.setList(baseBean.data.dataList);
                        }else {
                            stockDetailAdapter.addData(baseBean.data.dataList);
                        }
                        // With pageSize 12, a page of 7 rows ends loading. A full page of 12 keeps
                        // load-more on, and a later shorter or empty page then ends it.
                        if(baseBean.data.dataList.size()<pageSize){
                            stockDetailAdapter.getLoadMoreModule().loadMoreEnd();
                        }else {
                            stockDetailAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                });
    }
    @Override
    public void initData() {
        // calendarNow must be set before the first request, since getStockDetail formats it.
        calendarNow=Calendar.getInstance();
        getStockDetail();
    }
}
