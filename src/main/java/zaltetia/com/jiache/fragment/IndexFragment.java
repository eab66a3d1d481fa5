/*
 * Keeps a working day for a two-tab pager and reloads both tabs whenever that day changes. The day
 * lives in a static Calendar pinned to 08:00:00.000 local time. initData sets it; after that, the
 * previous-day and next-day buttons, a date picker or a local "refresh" broadcast can move or
 * reapply it. Every change goes through changeData, which toggles the next-day button, asks both
 * child fragments to reload and redraws the label. Other classes read the same day through the
 * static getDate, so getDate must not be called before initData has run.
 */
package zaltetia.com.jiache.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager2.widget.ViewPager2;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.adapter.IndexViewPagerAdapter;
import zaltetia.com.jiache.base.ChildFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointBackward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class IndexFragment extends ChildFragment {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_the_next_day)
    TextView tvNextDay;
    private TabLayout tabLayout;
    private ViewPager2 viewPager2;
    private IndexViewPagerAdapter indexViewPagerAdapter;
    /**
     * Static so that getDate can hand the day to the tab fragments without a reference to this
     * fragment; it stays null until initData assigns it.
     */
    private static Calendar calendar;

    private LocalBroadcastManager localBroadcastManager;
    private IndexBroadcastReceiver broadcastReceiver;
    private IntentFilter intentFilter;

    /**
     * Label format: a two-digit month and day, then the short weekday name in the default locale.
     */
    private DateFormat dfDay = new SimpleDateFormat("MM-dd E");
    /**
     * Format sent to the server; because calendar is always at 08:00, the time part always comes
     * out as 08:00:00.
     */
    private static DateFormat dfSecond = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void initData() {
        super.initData();
        calendar = getCalendar();
        setTvDate();
    }

    private void setTvDate(){
        tvDate.setText(dfDay.format(calendar.getTime()));
    }

    public static String getDate(){
        return dfSecond.format(calendar.getTime());
    }

    @Override
    public void initView(View view) {
        tabLayout = view.findViewById(R.id.tab_layout);
        indexViewPagerAdapter = new IndexViewPagerAdapter(this);
        viewPager2 = view.findViewById(R.id.pager);
        // With only two tabs, a limit of one keeps the other page built as well, so changeData can
        // find both child fragments by tag.
        viewPager2.setOffscreenPageLimit(1);
        viewPager2.setAdapter(indexViewPagerAdapter);

        new TabLayoutMediator(tabLayout,viewPager2,
                (tab, position) -> {
                    // Tab positions 0 and 1 here match the tags f0 and f1 that changeData looks
                    // up; no text is set for any other position.
                    if (position == 0) tab.setText("新装");
                    else if (position == 1) tab.setText("维护");
                }).attach();

    }

    @Override
    public void initListener() {
        super.initListener();
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        broadcastReceiver = new IndexBroadcastReceiver();
        // Any part of the app can send a local broadcast with action "refresh" to reload both tabs
        // for the current day; the receiver is removed again in onDestroy.
        intentFilter = new IntentFilter("refresh");
        localBroadcastManager.registerReceiver(broadcastReceiver,intentFilter);
    }

    private class IndexBroadcastReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("refresh".equals(intent.getAction())){
                changeData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener, so the receiver does not outlive the
        // fragment.
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    @OnClick({R.id.tv_the_next_day, R.id.tv_the_day_before,R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_the_next_day:
                // Calendar.add rolls the month and year as needed and keeps the 08:00 time, so the
                // stepped value can still equal the limit built in changeData.
                calendar.add(Calendar.DATE, 1);
                changeData();
                break;
            case R.id.tv_the_day_before:
                calendar.add(Calendar.DATE, -1);
                changeData();
                break;
            case R.id.tv_date:
                MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                builder.setSelection(calendar.getTimeInMillis());

                // Only dates up to one month ahead can be picked
                CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
                // The limit is today plus one month at 08:00, the same instant that changeData
                // compares against.
                Calendar today = getCalendar();
                today.add(Calendar.MONTH,1);
                constraintsBuilder.setValidator(DateValidatorPointBackward.before(today.getTimeInMillis()));
                builder.setCalendarConstraints(constraintsBuilder.build());

                MaterialDatePicker<Long> picker = builder.build();

                MaterialPickerOnPositiveButtonClickListener<Object> listener = new MaterialPickerOnPositiveButtonClickListener<Object>() {
                    @Override
                    public void onPositiveButtonClick(Object selection) {
                        // MaterialDatePicker returns the chosen day at UTC midnight, so the day is
                        // read in UTC and set on calendar, which keeps its local 08:00.
                        Calendar picked = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                        picked.setTimeInMillis((Long)selection);
                        calendar.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
                        changeData();
                    }
                };

                picker.addOnPositiveButtonClickListener(listener);
                picker.show(getParentFragmentManager(),"datePicker");
                break;
        }
    }

    private void changeData() {
        Calendar nowTime = getCalendar();
        nowTime.add(Calendar.MONTH,1);
        // An exact comparison works because both values share the 08:00:00.000 time. For example,
        // stepping forward one day at a time from today reaches today plus one month at 08:00 and
        // disables the next-day button; any other day enables it again.
        if (calendar.getTime().compareTo(nowTime.getTime()) == 0){
            tvNextDay.setEnabled(false);
        }else {
            tvNextDay.setEnabled(true);
        }
        // Finds the two pages by tags f0 and f1, has each reload for the new day, and only then
        // redraws the label.
        NewBillFragment newBillFragment = (NewBillFragment) this.getChildFragmentManager().findFragmentByTag("f0");
        newBillFragment.initBill();
        MaintainFragment maintainFragment = (MaintainFragment) this.getChildFragmentManager().findFragmentByTag("f1");
        maintainFragment.initMaintain();
        setTvDate();
    }

    private Calendar getCalendar(){
        // Today in the default time zone, with the time fixed at 08:00:00.000 so that every
        // calendar in this class lines up to the same time of day.
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY,8);
        instance.set(Calendar.MINUTE,0);
        instance.set(Calendar.SECOND,0);
        instance.set(Calendar.MILLISECOND,0);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index;
    }
}
