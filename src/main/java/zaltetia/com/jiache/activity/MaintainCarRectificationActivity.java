/*
 * Lets a user review and edit a car's maintenance record (reason text, result text and three photo
 * grids for reason, result and replaced parts) and submit it. initData fills the grids and texts
 * from the car object passed in the launching Intent. Tapping a grid's add cell opens the image
 * picker, and onActivityResult replaces that grid's list with the picker's result. Commit checks
 * the input, rebuilds the record's picture lists from remote URLs and queues one ImageBean per
 * category in imageBeans. updateImg uploads the local files of the queue head, appends the
 * returned names to the record, pops the head and calls itself again; when the queue is empty,
 * savePicture posts the whole record as JSON and finishes with RECTIFICA_RESULT_CODE_E.
 */
package zaltetia.com.jiache.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.adapter.GridImageAdapter;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.bean.ImageBean;
import zaltetia.com.jiache.bean.OrderDetailInfo;
import zaltetia.com.jiache.bean.UploadResultsBean;
import zaltetia.com.jiache.model.BaseData;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;
import zaltetia.com.jiache.utils.GlideEngine;
import zaltetia.com.jiache.widget.FullyGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 维护整改
 */
public class MaintainCarRectificationActivity extends BaseActivity {
    @BindView(R.id.rv_reason)
    RecyclerView rvReason;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.rv_replace)
    RecyclerView rvReplace;
    @BindView(R.id.btn_commit)
    MaterialButton btnCommit;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.et_result)
    EditText etResult;
    @BindView(R.id.tv_result_count)
    TextView tvResultCount;
    @BindView(R.id.tv_reason_count)
    TextView tvReasonCount;

    /**
     * One adapter per photo grid; each one's list is the single source for what is shown,
     * previewed, re-picked and uploaded for its category.
     */
    GridImageAdapter reasonAdapter, resultAdapter, replaceAdapter;
    /**
     * Distinct picker request codes let onActivityResult tell which grid the selection belongs to.
     */
    private static final int REASON_REQUEST = 1001, RESULT_REQUEST = 1002, REPLACE_REQUEST = 1003;//图片选择
    /**
     * Sent through setResult only after the server accepts the submitted record, so the caller can
     * tell a saved edit from a plain back press.
     */
    public static final int RECTIFICA_RESULT_CODE_E = 104;//返回结果码

    /**
     * Upload queue: updateImgs refills it, and updateImg always works on element 0 and removes it
     * once that category is done.
     */
    private List<ImageBean> imageBeans = new ArrayList<>();
    /**
     * Created lazily on the first upload step and reused for every later step, with only its
     * message changed.
     */
    private AlertDialog alertDialog;//图片上传进度提示框
    /**
     * The record being edited; its picture lists and texts are overwritten in place and then
     * serialized whole in savePicture.
     */
    private OrderDetailInfo.CarsListBean carsListBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintain_car_rectification;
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
        // Requires a CarsListBean under the "carInfo" extra; the loops below also need its
        // wxMaintainEntity lists to be non-null and the adapters from initView to exist.
        carsListBean = (OrderDetailInfo.CarsListBean) getIntent().getSerializableExtra("carInfo");
        // Existing pictures are wrapped as LocalMedia whose path is the remote URL; updateImgs and
        // updateImg later use the "http" prefix to tell these apart from newly picked local files.
        for (OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity reason : carsListBean.wxMaintainEntity.reasonsList) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(reason.url);
            reasonAdapter.getList().add(localMedia);
        }
        reasonAdapter.notifyDataSetChanged();

        for (OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity result : carsListBean.wxMaintainEntity.resultsList) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(result.url);
            resultAdapter.getList().add(localMedia);
        }
        resultAdapter.notifyDataSetChanged();

        for (OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity replace : carsListBean.wxMaintainEntity.replaceList) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(replace.url);
            replaceAdapter.getList().add(localMedia);
        }
        replaceAdapter.notifyDataSetChanged();
        etReason.setText(carsListBean.wxMaintainEntity.maintainReasons);
        etResult.setText(carsListBean.wxMaintainEntity.maintainResults);
    }

    @Override
    public void initListener() {
        super.initListener();
        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the live character count against 200, for example "15/200" after 15
                // characters; this watcher only displays the count.
                tvReasonCount.setText(s.length()+"/200");
            }
        });
        etResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvResultCount.setText(s.length()+"/200");
            }
        });
    }

    @Override
    public void initView() {
        // Three columns per row for each grid; the three managers are separate because a layout
        // manager cannot be shared between RecyclerViews.
        FullyGridLayoutManager reasonLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvReason.setLayoutManager(reasonLayoutManager);
        FullyGridLayoutManager resultLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvResult.setLayoutManager(resultLayoutManager);
        FullyGridLayoutManager replaceLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvReplace.setLayoutManager(replaceLayoutManager);

        // Each add-cell callback passes its own grid's current list, so the picker opens with the
        // existing images as its prior selection.
        reasonAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(REASON_REQUEST, reasonAdapter.getList());
            }
        });
        resultAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(RESULT_REQUEST, resultAdapter.getList());
            }
        });
        replaceAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(REPLACE_REQUEST, replaceAdapter.getList());
            }
        });
        // Item taps open a full-screen preview of the same grid's list, starting at the tapped
        // position.
        resultAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position, resultAdapter.getList());
            }
        });
        reasonAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position, reasonAdapter.getList());
            }
        });
        replaceAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position, replaceAdapter.getList());
            }
        });
        rvReason.setAdapter(reasonAdapter);
        rvResult.setAdapter(resultAdapter);
        rvReplace.setAdapter(replaceAdapter);
    }
    /**
     * 预览图片
     *
     * @param position
     */
    private void previewImg(int position, List<LocalMedia> imgs) {
        // Download is disabled in preview, and orientation is left unspecified so the preview can
        // rotate freely.
        PictureSelector.create(this)
                .themeStyle(R.style.picture_WeChat_style)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, imgs);
    }

    /**
     * 选择照片
     **/
    private void initCamera(int requestCode, List<LocalMedia> selectList) {
        // Images only, at most 6 per grid, compressed and not cropped; the result comes back to
        // onActivityResult under the given request code.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)     // xml设置主题
                .isWeChatStyle(true)
                .maxSelectNum(6)                    // 最大图片选择数量
                .isCompress(true)
                .selectionData(selectList)
                .isEnableCrop(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(requestCode);
    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Reason and result photos and both texts are required; replacement photos are
                // optional, so an empty third grid passes this check.
                if (reasonAdapter.getList().size() == 0) {
                    showShortToast("请选择维护原因图片");
                    return;
                }
                if (resultAdapter.getList().size() == 0) {
                    showShortToast("请选择维护结果图片");
                    return;
                }
                if (etReason.getText().toString().length() == 0) {
                    showShortToast("请输入维护原因");
                    return;
                }
                if (etResult.getText().toString().length() == 0) {
                    showShortToast("请输入维护结果");
                    return;
                }
                // Nothing reaches the server until every upload step succeeds.
                updateImgs();
                break;
            default:
                break;
        }
    }

    private void updateImgs() {
        // Each picture list is rebuilt from scratch: only grid items whose path starts with "http"
        // (pictures already on the server) are kept here, and newly picked local files are
        // appended after their upload.
        carsListBean.wxMaintainEntity.reasonsList.clear();
        for (LocalMedia localMedia : reasonAdapter.getList()) {
            if (localMedia.getPath().startsWith("http")) {
                OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity entity=new OrderDetailInfo().new CarsListBean().new WxExtraCarsPictureEntity();
                // picUrl is the text after the last slash; a path ending in "/p/abc.jpg" gives
                // "abc.jpg".
                entity.picUrl=localMedia.getPath().substring(localMedia.getPath().lastIndexOf("/")+1);
                entity.url=localMedia.getPath();
                carsListBean.wxMaintainEntity.reasonsList.add(entity);
            }
        }
        carsListBean.wxMaintainEntity.resultsList.clear();
        for (LocalMedia localMedia : resultAdapter.getList()) {
            if (localMedia.getPath().startsWith("http")) {
                OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity entity=new OrderDetailInfo().new CarsListBean().new WxExtraCarsPictureEntity();
                entity.picUrl=localMedia.getPath().substring(localMedia.getPath().lastIndexOf("/")+1);
                entity.url=localMedia.getPath();
                carsListBean.wxMaintainEntity.resultsList.add(entity);
            }
        }
        carsListBean.wxMaintainEntity.replaceList.clear();
        for (LocalMedia localMedia : replaceAdapter.getList()) {
            if (localMedia.getPath().startsWith("http")) {
                OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity entity=new OrderDetailInfo().new CarsListBean().new WxExtraCarsPictureEntity();
                entity.picUrl=localMedia.getPath().substring(localMedia.getPath().lastIndexOf("/")+1);
                entity.url=localMedia.getPath();
                carsListBean.wxMaintainEntity.replaceList.add(entity);
            }
        }
        // The reason and result steps are always queued, in that order, before the optional
        // replacement step, and that order fixes the sequence of uploads.
        imageBeans.clear();
        imageBeans.add(new ImageBean("维护原因",reasonAdapter.getList()));
        imageBeans.add(new ImageBean("维护结果",resultAdapter.getList()));
        // The replacement step is queued only when its grid holds images, kept or newly picked.
        if (replaceAdapter.getList().size()>0){
            imageBeans.add(new ImageBean("替换配件",replaceAdapter.getList()));
        }
        // Starts the chain; each later step is started from the previous step's callback, so only
        // one upload runs at a time.
        updateImg(imageBeans.get(0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the grid as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REASON_REQUEST:
                List<LocalMedia> reasonSelection = PictureSelector.obtainMultipleResult(data);
                // The returned selection replaces the grid's whole list instead of being appended,
                // because the picker was given the current list as its starting selection.
                reasonAdapter.setList(reasonSelection);
                reasonAdapter.notifyDataSetChanged();
                break;
            case RESULT_REQUEST:
                List<LocalMedia> resultSelection = PictureSelector.obtainMultipleResult(data);
                resultAdapter.setList(resultSelection);
                resultAdapter.notifyDataSetChanged();
                break;
            case REPLACE_REQUEST:
                List<LocalMedia> replaceSelection = PictureSelector.obtainMultipleResult(data);
                replaceAdapter.setList(replaceSelection);
                replaceAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * 上传当前类别的本地图片
     * */
    private void updateImg(ImageBean imageBean) {
        if (alertDialog == null) {
            alertDialog = new MaterialAlertDialogBuilder(MaintainCarRectificationActivity.this)
                    .create();
            alertDialog.setCancelable(false);
        }
        // The message names the category being uploaded, taken from the queue head's label.
        alertDialog.setMessage("正在上传" + imageBean.imageType + "图片...");
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Items already on the server are skipped, so only local files become multipart parts
        // under the form field "file".
        if (imageBean.images!=null&&imageBean.images.size()!=0) {
            for (int j = 0; j < imageBean.images.size(); j++) {
                LocalMedia image = imageBean.images.get(j);
                if (image.getPath().startsWith("http")) {
                    continue;
                }
                String imagePath;
                //是否裁剪 裁剪了是否压缩 是否原图 压缩了或者原图还有裁剪后的路径
                if (image.isCut() && !image.isCompressed()) {//裁剪了没压缩
                    imagePath = image.getCutPath();
                } else if ((!image.isCompressed() && !image.isCut()) || (image.isCut() && image.isCompressed())) {//原图或者压缩了并且裁剪了
                    imagePath = image.isCompressed() ? image.getCompressPath() : image.getPath();
                } else//压缩了
                {
                    imagePath = image.getCompressPath();
                }
                File file = new File(imagePath);
                RequestBody requestImg = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file", file.getName(), requestImg);
                parts.add(imgPart);
            }
        }
        // A category with no local files makes no network call and moves straight on to the next
        // queue element.
        if (parts.size()!=0) {
            sSharedApi.uploads(parts)
                    .compose(Transformer.switchSchedulers(this, false))
                    .subscribe(new CommonObserver<UploadResultsBean>(this) {
                        @Override
                        public void doOnNext(UploadResultsBean uploadResultsBean) {
                            // Only code "1" counts as success; each returned name becomes a
                            // picture entry whose url is the fixed file prefix plus that name.
                            if (uploadResultsBean.code.equals("1")) {
                                List<OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity> uploadedPictures=new ArrayList<>();
                                for (String data : uploadResultsBean.data) {
                                    OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity entity=new OrderDetailInfo().new CarsListBean().new WxExtraCarsPictureEntity();
                                    entity.picUrl=data;
                                    entity.url="http://files.example/file/p/"+data;
                                    uploadedPictures.add(entity);
                                }
                                // The label of the queue head decides which of the record's three
                                // lists receives the uploaded entries; a label matching no case
                                // adds nothing.
                                switch (imageBean.imageType){
                                    case "维护原因":
                                        carsListBean.wxMaintainEntity.reasonsList.addAll(uploadedPictures);
                                        break;
                                    case "维护结果":
                                        carsListBean.wxMaintainEntity.resultsList.addAll(uploadedPictures);
                                        break;
                                    case "替换配件":
                                        carsListBean.wxMaintainEntity.replaceList.addAll(uploadedPictures);
                                        break;
                                }
                                // The head is removed only after a successful upload; on a failed
                                // code or an error it stays, the dialog closes and the chain stops
                                // until commit is pressed again.
                                imageBeans.remove(0);
                                alertDialog.dismiss();
                                if (imageBeans.size() == 0) {
                                    savePicture();
                                } else {
                                    updateImg(imageBeans.get(0));
                                }
                            } else {
                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void doOnError(Throwable e) {
                            // The network error's message is shown and the queue is left as it is.
                            showShortToast(e.getMessage());
                            alertDialog.dismiss();
                        }
                    });
        } else {
            // Same advance step as after a successful upload, for a category whose images are all
            // remote.
            imageBeans.remove(0);
            alertDialog.dismiss();
            if (imageBeans.size() == 0) {
                savePicture();
            } else {
                updateImg(imageBeans.get(0));
            }
        }
    }

    /**
     * Runs only after every queued category is uploaded, so the record's picture lists now hold
     * both the kept and the newly uploaded entries.
     */
    private void savePicture() {
        Gson gson = new Gson();
        // The current texts are copied into the record just before serializing, so edits made
        // during the uploads are still included.
        carsListBean.wxMaintainEntity.maintainReasons=etReason.getText().toString();
        carsListBean.wxMaintainEntity.maintainResults=etResult.getText().toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                gson.toJson(carsListBean));
        //提交
        sSharedApi.mainRect(body)
                .compose(Transformer.switchSchedulers(this, false))
                .subscribe(new CommonObserver<BaseData>(this) {
                    @Override
                    public void doOnNext(BaseData baseData) {
                        // A response code other than "1" leaves the screen open without a message.
                        if (baseData.code.equals("1")) {
                            setResult(RECTIFICA_RESULT_CODE_E);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showShortToast(e.getMessage());
                    }
                });
    }
}
