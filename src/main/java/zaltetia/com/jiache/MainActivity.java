package zaltetia.com.jiache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;

import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.fragment.IndexFragment;
import zaltetia.com.jiache.fragment.MessageFragment;
import zaltetia.com.jiache.fragment.SendSmsFragment;
import zaltetia.com.jiache.fragment.UserInfoFragment;

/**
 * Home screen with three bottom tabs: 首页, 消息, 我的. All three fragments are added at once and
 * then shown or hidden, because BaseSwitchFragment keeps its first view. A "message_status"
 * broadcast shows or hides the unread dot on the message tab.
 */
public class MainActivity extends BaseActivity {
    private static final String[] TAGS = {"index", "message", "mine"};

    private final Fragment[] mFragments = new Fragment[TAGS.length];
    private TextView[] mTabs;
    private View mMessageDot;

    private LocalBroadcastManager localBroadcastManager;
    private MessageStatusReceiver messageStatusReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mTabs = new TextView[]{findViewById(R.id.tab_index), findViewById(R.id.tab_message), findViewById(R.id.tab_mine)};
        mMessageDot = findViewById(R.id.message_dot);
        // After a recreation the fragment manager has restored the fragments, so they are looked
        // up by tag before new ones are added.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            mFragments[i] = fragmentManager.findFragmentByTag(TAGS[i]);
            if (mFragments[i] == null) {
                mFragments[i] = i == 0 ? new IndexFragment() : i == 1 ? new MessageFragment() : new UserInfoFragment();
                transaction.add(R.id.main_container, mFragments[i], TAGS[i]);
            }
        }
        transaction.commit();
        selectTab(0);
    }

    /** CarLocationActivity opens this screen with a vehicle's SIM number and id to text its terminal. */
    @Override
    public void initData() {
        if (getIntent().hasExtra("realSimNo")) {
            SendSmsFragment sendSmsFragment = new SendSmsFragment();
            sendSmsFragment.setArguments(getIntent().getExtras());
            sendSmsFragment.show(getSupportFragmentManager(), "sms");
        }
    }

    @Override
    public void initListener() {
        for (int i = 0; i < mTabs.length; i++) {
            final int index = i;
            mTabs[i].setOnClickListener(v -> selectTab(index));
        }
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        messageStatusReceiver = new MessageStatusReceiver();
        localBroadcastManager.registerReceiver(messageStatusReceiver, new IntentFilter("message_status"));
    }

    private void selectTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
            mTabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.colorPrimary : R.color.search_normal_color));
        }
        transaction.commit();
    }

    /** PictureFragment opens the camera or gallery on this activity for the Mine tab's avatar. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && (requestCode == PictureConfig.REQUEST_CAMERA || requestCode == PictureConfig.CHOOSE_REQUEST)) {
            Glide.with(this).load(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath()).into((ImageView) findViewById(R.id.user_iv_avatar));
        }
    }

    private class MessageStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            mMessageDot.setVisibility(intent.getBooleanExtra("unread", false) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(messageStatusReceiver);
    }
}
