/*
 * OkHttp interceptor that reads each unencoded, plain-text JSON response body without consuming it
 * and reacts to its "code". A code of "1" passes silently. "E2007" posts a non-cancelable re-login
 * dialog, or a toast of "msg" when the login screen is already current. Any other code toasts
 * "msg". All UI work is posted to the main looper because interceptors run off the main thread,
 * and every path returns the response unchanged.
 */
package zaltetia.com.jiache.network;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import zaltetia.com.jiache.activity.LoginActivity;
import zaltetia.com.jiache.base.BaseApplication;
import zaltetia.com.jiache.utils.AppManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SealAccountInterceptor implements Interceptor {
    public static final String TAG = "SealAccountInterceptor";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Shared across calls but read and written only inside main-thread posts, so these accesses
     * never overlap.
     */
    AlertDialog dialog;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        ResponseBody responseBody = response.body();
        // The length is -1 when unknown, and only an exact 0 skips parsing below, so bodies of
        // unknown length are still read.
        long contentLength = responseBody.contentLength();
        // For example, "gzip" bodies are skipped because their bytes would not decode as text.
        if (!bodyEncoded(response.headers())) {
            BufferedSource source = responseBody.source();
            // Loading the whole body into the source's own buffer leaves the bytes there for the
            // downstream reader.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                try {
                    // The charset comes from Content-Type, with UTF-8 as the default, and an
                    // unsupported charset returns the response untouched.
                    charset = contentType.charset(UTF8);
                } catch (UnsupportedCharsetException e) {
                    return response;
                }
            }
            if (!isPlaintext(buffer)) {
                return response;
            }
            if (contentLength != 0) {
                // Reading from a clone keeps the buffered bytes intact for the caller.
                String result = buffer.clone().readString(charset);
                Log.i("http", result);
                try {
                    // nextValue checks the top-level type first, so arrays or bare values are not
                    // examined and the response is returned.
                    final Object json = new JSONTokener(result).nextValue();
                    if (json instanceof JSONObject) {
                        final JSONObject object = new JSONObject(result);
                        // getString coerces a numeric code, so 1 becomes "1". A missing "code"
                        // throws JSONException, which is caught below.
                        String code = object.getString("code");
                        if (!code.equals("1")) {
                            if (code.equals("E2007")) {
                                //未登录或登录超时，需要重新登录
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    try {
                                        if (!(AppManager.getAppManager().currentActivity() instanceof LoginActivity)) {
                                            // One dialog per interceptor, built on an E2007 with
                                            // whatever activity is current then, and reused while
                                            // that activity stays current.
                                            if (dialog == null || dialog.getOwnerActivity() != AppManager.getAppManager().currentActivity()) {
                                                // The current activity is recorded as owner so that
                                                // the check above can rebuild the dialog after the
                                                // current activity changes.
                                                dialog = new MaterialAlertDialogBuilder(AppManager.getAppManager().currentActivity()).create();
                                                dialog.setOwnerActivity(AppManager.getAppManager().currentActivity());
                                                dialog.setCancelable(false);
                                                dialog.setMessage("未登录或已经超时，请重新登录");
                                                // The only exit from the dialog, because it cannot
                                                // be cancelled: it clears the token and restarts the
                                                // task at the login screen.
                                                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", (dialogInterface, which) -> {
                                                    BaseApplication.set("token", "");
                                                    Intent intent = new Intent(AppManager.getAppManager().currentActivity(), LoginActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    AppManager.getAppManager().currentActivity().startActivity(intent);
                                                });

                                            }
                                            // Several E2007 replies in a row show the dialog only
                                            // once while it is open.
                                            if (!dialog.isShowing())
                                                dialog.show();
                                        } else {
                                            // This second post runs on a later pass of the main
                                            // loop.
                                            new Handler(Looper.getMainLooper()).post(() -> {
                                                try {
                                                    Toast.makeText(AppManager.getAppManager().currentActivity(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });

                            } else {
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    try {
                                        // A missing "msg" prints the JSONException and shows no
                                        // toast.
                                        Toast.makeText(AppManager.getAppManager().currentActivity(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                });
                                // Other error codes still give the caller the response, after
                                // the toast is queued.
                                return response;
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing "code" is only printed, and the response still
                    // goes back to the caller.
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // The check is case-insensitive: an absent header or "identity" gives false, and any other
        // value gives true.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    static boolean isPlaintext(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            // At most the first 64 bytes are copied, so large bodies are sampled cheaply.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            // Up to 16 code points are checked, and an empty body exhausts the prefix at once and
            // counts as text.
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // A NUL byte marks the body as binary, while tab, newline and carriage return pass
                // as whitespace.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
