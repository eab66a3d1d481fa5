/*
 * Contract for showing and hiding a blocking wait dialog, with default, text or string-resource
 * message.
 */
package zaltetia.com.jiache.dialog;

import androidx.appcompat.app.AlertDialog;

/**
 * 对话框管理接口
 */
public interface DialogControl {

    AlertDialog showWaitDialog();

    AlertDialog showWaitDialog(String message);

    AlertDialog showWaitDialog(int resid);

    void hideWaitDialog();
}
