/*
 * Lets the user pick up to six images for each of three groups of a car maintenance record,
 * preview them, upload them one group at a time, and then save the record. Each grid's add button
 * opens the picker with its own request code, and onActivityResult routes the returned selection
 * back into the matching adapter. On commit, the reason and result groups must be non-empty; the
 * replacement-parts group is optional. Commit builds the imageBeans queue and calls updateImg,
 * which calls itself on each success and writes the returned paths into carsListBean. Once the
 * queue is empty, savePicture posts the whole carsListBean as JSON. One non-cancelable dialog
 * stays up across the whole chain.
 */
package zaltetia.com.jiache.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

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

public class MaintainCarUploadImagesActivity extends BaseActivity {


    @BindView(R.id.rv_reason)
    RecyclerView rvReason;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.rv_replace)
    RecyclerView rvReplace;
    @BindView(R.id.btn_commit)
    MaterialButton btnCommit;
    /**
     * One adapter per grid; each adapter's list is that grid's current selection and is the source
     * for preview, upload and re-opening the picker.
     */
    GridImageAdapter reasonAdapter, resultAdapter, replaceAdapter;

    /**
     * Request codes tell onActivityResult which grid opened the picker, so its result lands in the
     * right adapter.
     */
    private static final int REASON_REQUEST = 1001, RESULT_REQUEST = 1002, REPLACE_REQUEST = 1003;
    /**
     * Car record from the intent; after each group uploads, its wxMaintainEntity gets that group's
     * picture list, and savePicture sends the whole object.
     */
    private OrderDetailInfo.CarsListBean carsListBean;
    /**
     * Upload queue: the head is the group currently uploading and is removed only after its upload
     * succeeds.
     */
    private List<ImageBean> imageBeans = new ArrayList<>();
    /**
     * Built on the first upload and reused for every later group and commit.
     */
    private AlertDialog alertDialog;

    @Override
    public void initData() {
        // Reads the serializable "carInfo" extra supplied by whoever started this screen.
        carsListBean = (OrderDetailInfo.CarsListBean) getIntent().getSerializableExtra("carInfo");
    }

    @Override
    public void initView() {
        // Each of the three grids lays out its thumbnails three per row.
        FullyGridLayoutManager reasonLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvReason.setLayoutManager(reasonLayoutManager);
        FullyGridLayoutManager resultLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvResult.setLayoutManager(resultLayoutManager);
        FullyGridLayoutManager replaceLayoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvReplace.setLayoutManager(replaceLayoutManager);
        // Passing the adapter's current list preselects those images in the picker, so the
        // returned selection is the complete new set rather than an addition.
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
        // Tapping a thumbnail opens a full-screen preview of that group, starting at the tapped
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
     * Opens the picker library's external preview over the given list at the given index, with
     * downloading from the preview turned off.
     */
    private void previewImg(int position, List<LocalMedia> list) {
        PictureSelector.create(MaintainCarUploadImagesActivity.this)
                .themeStyle(R.style.picture_WeChat_style)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isNotPreviewDownload(true).imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, list);
    }

    /**
     * Opens the gallery for images only, at most six, compressed and uncropped; the chosen set
     * comes back through onActivityResult under requestCode.
     */
    private void initCamera(int requestCode, List<LocalMedia> list) {
        PictureSelector.create(MaintainCarUploadImagesActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)
                .isWeChatStyle(true)
                .maxSelectNum(6)
                .isCompress(true)
                .isEnableCrop(false)
                .selectionData(list)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(requestCode);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Both required groups are checked before any upload starts, so a missing group
                // never sends anything.
                if (reasonAdapter.getList().size() == 0) {
                    showShortToast("请选择维护原因图片");
                    return;
                }
                if (resultAdapter.getList().size() == 0) {
                    showShortToast("请选择维护结果图片");
                    return;
                }
                updateImgs();
                break;
        }
    }

    private void updateImgs() {
        // Clearing first means a commit after a failed chain starts again from the reason group
        // instead of resuming with leftover entries.
        imageBeans.clear();
        imageBeans.add(new ImageBean("维护原因", reasonAdapter.getList()));
        imageBeans.add(new ImageBean("维护结果", resultAdapter.getList()));
        // The replacement group is queued only when it has images, so a commit uploads two or
        // three groups.
        if (replaceAdapter.getList().size() > 0) {
            imageBeans.add(new ImageBean("替换配件", replaceAdapter.getList()));
        }
        // Only the head is started here; each later group is started from the previous upload's
        // success callback.
        updateImg(imageBeans.get(0));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns without RESULT_OK and leaves the grid unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REASON_REQUEST:
                    // The whole list is replaced, which is correct because the picker was opened
                    // with the old list preselected.
                    reasonAdapter.setList(PictureSelector.obtainMultipleResult(data));
                    reasonAdapter.notifyDataSetChanged();
                    break;
                case RESULT_REQUEST:
                    resultAdapter.setList(PictureSelector.obtainMultipleResult(data));
                    resultAdapter.notifyDataSetChanged();
                    break;
                case REPLACE_REQUEST:
                    replaceAdapter.setList(PictureSelector.obtainMultipleResult(data));
                    replaceAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }


    // Uploads one image group; on success the next queued group follows, and the last one triggers savePicture().
    private void updateImg(ImageBean imageBean) {
        // The dialog cannot be dismissed by the user, which blocks another commit while the chain
        // runs.
        if (alertDialog == null) {
            alertDialog = new MaterialAlertDialogBuilder(this).create();
            alertDialog.setCancelable(false);
        }
        // The message shows the label of the group currently uploading.
        alertDialog.setMessage("正在上传" + imageBean.imageType + "图片...");
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        ArrayList<MultipartBody.Part> parts = new ArrayList<>();
        if (imageBean.images != null && imageBean.images.size() != 0) {
            for (int i = 0; i < imageBean.images.size(); i++) {
                LocalMedia media = imageBean.images.get(i);
                // Prefer the cropped file when not compressed, otherwise the compressed file, else the original.
                String path = (media.isCut() && !media.isCompressed()) ? media.getCutPath() :
                        (media.isCompressed() || (media.isCut() && media.isCompressed())) ?
                                media.getCompressPath() : media.getPath();
                // Every image becomes a multipart part under the same form field "file", named
                // after the local file.
                File file = new File(path);
                RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                parts.add(
                        MultipartBody.Part.createFormData("file",
                                file.getName(), fileBody));
            }
        }
        // All of one group's images go in a single request, and the response lists one stored path
        // per uploaded file.
        sSharedApi.uploads(parts).compose(Transformer.switchSchedulers(MaintainCarUploadImagesActivity.this, false))
                .subscribe(new CommonObserver<UploadResultsBean>(MaintainCarUploadImagesActivity.this) {
                    @Override
                    public void doOnNext(UploadResultsBean uploadResultsBean) {
                        // Only code "1" counts as success; each returned path becomes a picture
                        // entity whose picUrl is the path and whose url adds a fixed server
                        // prefix.
                        if (uploadResultsBean.code.equals("1")) {
                            List<OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity> listBeans = new ArrayList<>();
                            for (String filePath : uploadResultsBean.data) {
                                OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity entity =
                                        new OrderDetailInfo().new CarsListBean().new WxExtraCarsPictureEntity();
                                entity.picUrl = filePath;
                                entity.url = "http://erp.example/erp/file/p/" + filePath;
                                listBeans.add(entity);
                            }

                            // The group's label picks which list on wxMaintainEntity is
                            // overwritten, so re-uploading a group replaces its earlier pictures.
                            switch (imageBean.imageType) {
                                case "维护原因":
                                    carsListBean.wxMaintainEntity.reasonsList = listBeans;
                                    break;
                                case "维护结果":
                                    carsListBean.wxMaintainEntity.resultsList = listBeans;
                                    break;
                                case "替换配件":
                                    carsListBean.wxMaintainEntity.replaceList = listBeans;
                                    break;
                            }
                            // Popping the head and then checking size forms the chain: with three
                            // groups queued, three uploads run in order, and the third success
                            // calls savePicture.
                            imageBeans.remove(0);
                            if (imageBeans.size() == 0) {
                                savePicture();
                            } else {
                                updateImg(imageBeans.get(0));
                            }
                        } else {
                            // Any other code stops the chain silently; the remaining queue is
                            // discarded by the next commit.
                            alertDialog.dismiss();
                        }
                    }

                    @Override
                    public void doOnError(Throwable e) {
                        // A network or parse error ends the chain here with a toast; the next
                        // commit restarts it from the first group.
                        showShortToast(e.getMessage());
                        alertDialog.dismiss();
                    }
                });
    }

    private void savePicture() {
        // The whole car record, now holding the uploaded picture lists, is serialized with Gson as
        // the request body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), new Gson().toJson(carsListBean));
        sSharedApi.saveMaintainPicture(body)
                .compose(Transformer.switchSchedulers(this, false))
                .subscribe(new CommonObserver<BaseData>(this) {
                    @Override
                    public void doOnNext(BaseData baseData) {
                        // The dialog closes whatever the save returns; the screen finishes only
                        // on code "1".
                        alertDialog.dismiss();
                        if (baseData.code.equals("1")) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the error and closes the dialog so the user can commit again.
                        showShortToast(e.getMessage());
                        alertDialog.dismiss();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // BaseActivity inflates this layout for the screen.
        return R.layout.activity_maintain_car_upload_images;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected String getActionBarTitle() {
        return "维护单详情";
    }

}
