/*
 * Lets the user draw a signature on a handwriting panel and undo or redo strokes. On confirm it
 * writes the drawing as a PNG under the app's external pictures directory and returns the file's
 * absolute path to the caller. The caller reads the path from the "sign_path" extra when the
 * result code equals SIGN_FLAG.
 */
package zaltetia.com.jiache.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.widget.HandwritingBoardView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class SignActivity extends BaseActivity {
    /**
     * Used as the result code, not a request code, so callers must compare resultCode against 1005
     * rather than RESULT_OK.
     */
    public final static int SIGN_FLAG = 1005;
    @BindView(R.id.sign_panel)
    HandwritingBoardView signPanel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign;
    }

    @Override
    protected String getActionBarTitle() {
        return getString(R.string.customer_sign);
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * All four buttons share this handler, and the view id picks the action.
     */
    @OnClick({R.id.btn_redo, R.id.btn_undo, R.id.btn_sign_cancel, R.id.btn_sign_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_redo:
                signPanel.redo();
                break;
            case R.id.btn_undo:
                signPanel.undo();
                break;
            case R.id.btn_sign_confirm:
                // A null bitmap from the panel is treated as no signature yet, so the user is
                // prompted and nothing is saved or returned.
                if (signPanel.getBitmap() == null) {
                    showShortToast("请在签名后提交");
                    return;
                }
                saveImage();
                break;
            case R.id.btn_sign_cancel:
                finish();
                break;
        }
    }

    public void saveImage() {
        try {
            // 获得要保存的Bitmap
            Bitmap bitmap = signPanel.getBitmap();
            // A random UUID in the name gives each confirm its own file, so repeated confirms do
            // not overwrite an earlier signature.
            File signFile = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), "sign-" + UUID.randomUUID().toString() + ".png");
            // 如果要将Bitmap保存成File就要以文件流的方式书写
            FileOutputStream out = new FileOutputStream(signFile);

            // 将Bitmap对象写入本地路径中
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, out);
            // Flushing and closing before setResult means the file is complete when the caller
            // opens the returned path. The quality value of 50 above has no effect for lossless
            // PNG.
            out.flush();
            out.close();
            //返回 签名的文件路径
            setResult(SIGN_FLAG, new Intent().putExtra("sign_path", signFile.getAbsolutePath()));

            // finish() is reached only after a successful write; on an I/O error the activity
            // stays open so the user can confirm again.
            finish();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            showShortToast("签名保存失败");
        } catch (IOException e) {
            e.printStackTrace();
            showShortToast("签名保存失败");
        }

    }
}
