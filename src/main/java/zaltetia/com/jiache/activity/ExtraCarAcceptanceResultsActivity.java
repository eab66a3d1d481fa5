/*
 * Loads one extra-car acceptance record by the "id" intent extra and shows its licence plate,
 * acceptance status, review opinion and photos in a three-column grid. getDetail requests the
 * record, keeps it in extraCarAcceptanceDetail and fills the views; tapping a photo opens
 * UrlPhotoViewActivity with that photo's url. For a rejected record the rectification area is
 * shown. Its button sends the record's data to ExtraCarRectificationActivity through
 * resultLauncher, and when that screen returns RECTIFICA_RESULT_CODE_M this screen finishes as
 * well, so the user does not land back on the stale result.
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
import zaltetia.com.jiache.adapter.GridImageShowAdapter;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.bean.ExtraCarAcceptanceDetail;
import zaltetia.com.jiache.bean.OrderDetailInfo;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class ExtraCarAcceptanceResultsActivity extends BaseActivity {

    @BindView(R.id.tv_license_plate_number)
    TextView tvLicensePlateNumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_review_comments)
    TextView tvReviewComments;
    @BindView(R.id.ll_review_comments)
    LinearLayout llReviewComments;
    @BindView(R.id.rv_all_images)
    RecyclerView rvAllImages;
    @BindView(R.id.rl_rectification)
    RelativeLayout rlRectification;

    /**
     * Set only when the detail response arrives; onViewClicked reads its data field, so the
     * rectification button depends on the request having completed first.
     */
    private ExtraCarAcceptanceDetail extraCarAcceptanceDetail;
    private GridImageShowAdapter gridImageShowAdapter;
    /**
     * Registered in onCreate, since the Activity Result API requires registration before the
     * activity is started; onViewClicked launches through it.
     */
    private ActivityResultLauncher<Intent> resultLauncher;

    // Close this screen once the rectification screen reports result code 103
    private ActivityResultCallback activityResultCallback = (ActivityResultCallback<ActivityResult>) result -> {
        if (result.getResultCode() == ExtraCarRectificationActivity.RECTIFICA_RESULT_CODE_M) {
            finish();
        }
    };


    @Override
    protected String getActionBarTitle() {
        return "新装单详情";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extra_car_acceptance_results;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                activityResultCallback);
    }

    @Override
    public void initData() {
        // The grid starts with an empty list; getDetail later replaces it with the merged photo
        // list.
        gridImageShowAdapter = new GridImageShowAdapter(R.layout.item_grid_image_show, new ArrayList<>());
        rvAllImages.setLayoutManager(new GridLayoutManager(this, 3));
        rvAllImages.setAdapter(gridImageShowAdapter);
        // position indexes the adapter's current list, which is the merged list built in
        // getDetail, so each tap opens the url of the photo shown in that cell.
        gridImageShowAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(getBaseContext(), UrlPhotoViewActivity.class)
                    .putExtra("url", gridImageShowAdapter.getData().get(position).url));
        });
        getDetail();
    }

    @OnClick({R.id.btn_rectification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_rectification:
                // Passes the fetched record's data as the "carInfo" extra; the returned result is
                // handled by activityResultCallback.
                resultLauncher.launch(new Intent(ExtraCarAcceptanceResultsActivity.this,
                        ExtraCarRectificationActivity.class)
                        .putExtra("carInfo", extraCarAcceptanceDetail.data));
                break;
        }
    }

    /**
     * Fetches the record for the "id" extra and fills the views from it; hideWaitDialog runs after
     * each received response whatever its code.
     */
    private void getDetail() {
        sSharedApi.imageDetails(getIntent().getStringExtra("id"))
                .compose(Transformer.switchSchedulers(this, true))
                .subscribe(new CommonObserver<ExtraCarAcceptanceDetail>(this) {
                    @Override
                    public void doOnNext(ExtraCarAcceptanceDetail carAcceptanceDetail) {
                        extraCarAcceptanceDetail = carAcceptanceDetail;
                        // Views are filled only when code is "1"; any other code leaves the screen
                        // as laid out.
                        if (extraCarAcceptanceDetail.code.equals("1")) {
                            tvLicensePlateNumber.setText(extraCarAcceptanceDetail.data.vehicleNo);
                            // Status 0 (not yet accepted) hides the review block; 1 (accepted) and
                            // 2 (failed acceptance) show the audit opinion from data.audit, and 2
                            // also reveals the rectification area. Any other value leaves the
                            // status views as laid out.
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
                            // Photos are merged in a fixed order: driving, host, routing,
                            // temperature, cameras, door, oilRod, adas, dsm, bsd, and null or
                            // empty groups are skipped. For example, two driving photos, no host
                            // list and one camera photo give a three-item grid with the two
                            // driving photos first.
                            List<OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity> imageList = new ArrayList<>();
                            if (extraCarAcceptanceDetail.data.driving != null && extraCarAcceptanceDetail.data.driving.size() > 0) {
                                imageList.addAll(extraCarAcceptanceDetail.data.driving);
                            }
                            if (extraCarAcceptanceDetail.data.host != null && extraCarAcceptanceDetail.data.host.size() > 0) {
                                imageList.addAll(extraCarAcceptanceDetail.data.host);
                            }
                            if (extraCarAcceptanceDetail.data.routing != null && extraCarAcceptanceDetail.data.routing.size() > 0) {
                                imageList.addAll(extraCarAcceptanceDetail.data.routing);
                            }
                            if (extraCarAcceptanceDetail.data.temperature != null && extraCarAcceptanceDetail.data.temperature.size() > 0) {
                                imageList.addAll(extraCarAcceptanceDetail.data.temperature);
                            }
                            if (extraCarAcceptanceDetail.data.cameras != null && extraCarAcceptanceDetail.data.cameras.size() > 0) {
                                imageList.addAll(extraCarAcceptanceDetail.data.cameras);
                            }
                            if (extraCarAcceptanceDetail.data.door != null && extraCarAcceptanceDetail.data.door.size() > 0) {
                                imageList.addAll(extraCarAcceptanceDetail.data.door);
                            }
                            if (extraCarAcceptanceDetail.data.oilRod != null && extraCarAcceptanceDetail.data.oilRod.size() > 0) {
                                imageList.addAll(extraCarAcceptanceDetail.data.oilRod);
                            }
                            if (extraCarAcceptanceDetail.data.adas != null && extraCarAcceptanceDetail.data.adas.size() > 0) {
                                imageList.addAll(extraCarAcceptanceDetail.data.adas);
                            }
                            if (extraCarAcceptanceDetail.data.dsm != null && extraCarAcceptanceDetail.data.dsm.size() > 0) {
                                imageList.addAll(extraCarAcceptanceDetail.data.dsm);
                            }
                            if (extraCarAcceptanceDetail.data.bsd != null && extraCarAcceptanceDetail.data.bsd.size() > 0) {
                                imageList.addAll(extraCarAcceptanceDetail.data.bsd);
                            }
                            // Replaces the adapter's list instead of appending to it.
                            gridImageShowAdapter.setList(imageList);
                        }
                        hideWaitDialog();
                    }
                });
    }
}
