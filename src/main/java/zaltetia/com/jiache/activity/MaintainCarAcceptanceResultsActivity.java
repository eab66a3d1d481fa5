/*
 * Shows the details of one vehicle maintenance acceptance record, fetched by the "id" intent
 * extra, and lets the user open a rectification screen for it. initData builds three image grids
 * (reason, result, replace), each opening the tapped image's URL in a photo viewer, and then calls
 * getDetail. The observer in getDetail stores the response in extraCarAcceptanceDetail and fills
 * the text views and grids from it. The rectification button passes that stored response's data on
 * as the "carInfo" extra, so it depends on getDetail having delivered a response. The launcher
 * registered in onCreate receives the rectification screen's result.
 */
package zaltetia.com.jiache.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.adapter.GridImageShowWithoutTitleAdapter;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.bean.ExtraCarAcceptanceDetail;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;

/**
 * The companion MaintainCarAcceptanceResultsActivity_ViewBinding assigns these annotated fields
 * from the layout and sets them back to null in its unbind.
 */
public class MaintainCarAcceptanceResultsActivity extends BaseActivity {
    @BindView(R.id.tv_license_plate_number)
    TextView tvLicensePlateNumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_review_comments)
    TextView tvReviewComments;
    @BindView(R.id.rv_reason_images)
    RecyclerView rvReasonImages;
    @BindView(R.id.rv_result_images)
    RecyclerView rvResultImages;
    @BindView(R.id.tv_result_info)
    TextView tvResultInfo;
    @BindView(R.id.tv_reason_info)
    TextView tvReasonInfo;
    @BindView(R.id.rl_rectification)
    RelativeLayout rlRectification;
    @BindView(R.id.rv_replace_images)
    RecyclerView rvReplaceImages;
    @BindView(R.id.ll_review_comments)
    LinearLayout llReviewComments;
    /**
     * Each adapter starts with an empty list, and getDetail replaces it only when the response
     * carries a non-empty list, so a missing list leaves its grid empty.
     */
    private GridImageShowWithoutTitleAdapter reasonImageShowAdapter, resultImageShowAdapter, replaceImageShowAdapter;
    /**
     * Latest response from getDetail; it is null until doOnNext runs, and the rectification button
     * reads its data field.
     */
    private ExtraCarAcceptanceDetail extraCarAcceptanceDetail;
    /**
     * Registered in onCreate and launched only by the rectification button, with its result going
     * to activityResultCallback.
     */
    private ActivityResultLauncher<Intent> resultLauncher;
    // Result code 104 from the rectification screen closes this page as well
    private ActivityResultCallback activityResultCallback = (ActivityResultCallback<ActivityResult>) result -> {
        // Any other result code leaves this page open, and the details shown are not fetched
        // again.
        if (result.getResultCode() == MaintainCarRectificationActivity.RECTIFICA_RESULT_CODE_E)
            finish();
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate because a launcher has to be registered before the
        // activity reaches the started state.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResultCallback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintian_car_acceptance_results;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected String getActionBarTitle() {
        return "维护单详情";
    }

    @Override
    public void initData() {
        reasonImageShowAdapter = new GridImageShowWithoutTitleAdapter(R.layout.item_grid_image_show_without_title, new ArrayList<>());
        resultImageShowAdapter = new GridImageShowWithoutTitleAdapter(R.layout.item_grid_image_show_without_title, new ArrayList<>());
        // Each grid lays images out in three columns, so seven images fill rows of 3, 3 and 1.
        rvReasonImages.setLayoutManager(new GridLayoutManager(this, 3));
        rvResultImages.setLayoutManager(new GridLayoutManager(this, 3));
        rvReasonImages.setAdapter(reasonImageShowAdapter);
        rvResultImages.setAdapter(resultImageShowAdapter);

        replaceImageShowAdapter = new GridImageShowWithoutTitleAdapter(R.layout.item_grid_image_show_without_title, new ArrayList<>());
        rvReplaceImages.setLayoutManager(new GridLayoutManager(this, 3));
        rvReplaceImages.setAdapter(replaceImageShowAdapter);
        // Each listener reads the URL from its own adapter's current data, so the position indexes
        // the list last given to that adapter by setList.
        reasonImageShowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                startActivity(new Intent(getBaseContext(), UrlPhotoViewActivity.class).
                        putExtra("url", reasonImageShowAdapter.getData().get(position).url));
            }
        });
        replaceImageShowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                startActivity(new Intent(getBaseContext(), UrlPhotoViewActivity.class).
                        putExtra("url", replaceImageShowAdapter.getData().get(position).url));
            }
        });
        resultImageShowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                startActivity(new Intent(getBaseContext(), UrlPhotoViewActivity.class).
                        putExtra("url", resultImageShowAdapter.getData().get(position).url));
            }
        });

        // Called last so that every adapter already exists when the response arrives.
        getDetail();
    }

    @OnClick(R.id.btn_rectification)
    public void onViewClicked(View view) {
        // Only this id is bound to the method, so for the button wired in the ViewBinding the
        // check always passes.
        if (view.getId() == R.id.btn_rectification) {
            // The "carInfo" extra is the data of the response stored by doOnNext. The
            // rectification screen's result comes back through resultLauncher to
            // activityResultCallback.
            resultLauncher.launch(new Intent(this, MaintainCarRectificationActivity.class).
                    putExtra("carInfo", extraCarAcceptanceDetail.data));
        }
    }

    private void getDetail() {
        // The record id is read from the "id" string extra of the intent that started this
        // activity.
        sSharedApi.imageDetails(getIntent().getStringExtra("id")).compose(Transformer.switchSchedulers(this, true)).
                subscribe(new CommonObserver<ExtraCarAcceptanceDetail>(this) {
                    @Override
                    public void doOnNext(ExtraCarAcceptanceDetail item) {
                        extraCarAcceptanceDetail = item;
                        // The views are filled only when code equals "1"; any other code leaves
                        // them at their layout defaults.
                        if (extraCarAcceptanceDetail.code.equals("1")) {
                            tvLicensePlateNumber.setText(extraCarAcceptanceDetail.data.vehicleNo);
                            // Status 0 hides the review-comments block. Status 1 and status 2 show
                            // audit.auditOpinion, and only status 2 makes the rectification area
                            // visible. Any other value changes none of these views.
                            switch (extraCarAcceptanceDetail.data.status) {

                                case 0:
                                    tvStatus.setText("未验收");
                                    tvStatus.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.textToBeInstalled));
                                    llReviewComments.setVisibility(View.GONE);
                                    break;
                                case 1:
                                    tvStatus.setText("已验收");
                                    tvStatus.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.textInstalled));
                                    tvReviewComments.setText(extraCarAcceptanceDetail.data.audit.auditOpinion);
                                    break;
                                case 2:
                                    tvStatus.setText("验收不通过");
                                    tvStatus.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.textError));
                                    tvReviewComments.setText(extraCarAcceptanceDetail.data.audit.auditOpinion);
                                    rlRectification.setVisibility(View.VISIBLE);
                                    break;
                            }
                            // When wxMaintainEntity is null, the grids and the reason and result
                            // texts are all left untouched.
                            if (extraCarAcceptanceDetail.data.wxMaintainEntity != null) {
                                // Each of the three lists is checked separately, so one null or
                                // empty list does not stop the others from being shown.
                                if (extraCarAcceptanceDetail.data.wxMaintainEntity.reasonsList != null && extraCarAcceptanceDetail.data.wxMaintainEntity.reasonsList.size() > 0) {
                                    reasonImageShowAdapter.setList(extraCarAcceptanceDetail.data.wxMaintainEntity.reasonsList);
                                }
                                if (extraCarAcceptanceDetail.data.wxMaintainEntity.resultsList != null && extraCarAcceptanceDetail.data.wxMaintainEntity.resultsList.size() > 0) {
                                    resultImageShowAdapter.setList(extraCarAcceptanceDetail.data.wxMaintainEntity.resultsList);
                                }
                                if (extraCarAcceptanceDetail.data.wxMaintainEntity.replaceList != null && extraCarAcceptanceDetail.data.wxMaintainEntity.replaceList.size() > 0) {
                                    replaceImageShowAdapter.setList(extraCarAcceptanceDetail.data.wxMaintainEntity.replaceList);
                                }
                                // The reason and result texts are set whether or not any image
                                // lists were present.
                                tvReasonInfo.setText(extraCarAcceptanceDetail.data.wxMaintainEntity.maintainReasons);
                                tvResultInfo.setText(extraCarAcceptanceDetail.data.wxMaintainEntity.maintainResults);
                            }
                        }
                        // The wait dialog is dismissed after the views are filled, or at once on
                        // any other code.
                        hideWaitDialog();
                    }
                });
    }

}
