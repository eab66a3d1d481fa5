/*
 * Keeps a focused field in a NestedScrollView visible while the soft keyboard is open. A listener
 * on the activity's decor view estimates the keyboard height after each layout pass. A large
 * change above a quarter of the screen adds or resizes a blank spacer view inside the scroll
 * content, pads the scroll view, and scrolls the focused view into the visible area. A smaller
 * height removes the spacer and restores the padding. The spacer and saved padding are static, so
 * they are shared across every scroll view passed in.
 */
package zaltetia.com.jiache.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;

public class KeyboardUtils {
    /**
     * Spacer currently inserted into the scroll content, or null when the keyboard is treated as
     * closed.
     */
    private static View bottomSpacer;
    /**
     * Bottom padding the scroll view had before the spacer was first added, restored on close.
     */
    private static int originalPaddingBottom;

    public static void setupKeyboardListener(Activity activity, NestedScrollView scrollView) {
        View rootView = activity.getWindow().getDecorView();
        ViewTreeObserver viewTreeObserver = rootView.getViewTreeObserver();

        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect visibleRect = new Rect();
            // Starts at 0, so the first pass with a closed keyboard falls inside the 100-pixel
            // band and changes nothing.
            private int previousKeyboardHeight = 0;

            @Override
            public void onGlobalLayout() {
                // 获取当前可见区域
                rootView.getWindowVisibleDisplayFrame(visibleRect);

                int screenHeight = rootView.getHeight();
                int statusBarHeight = getStatusBarHeight(activity);

                // 计算键盘高度
                int keyboardHeight = screenHeight - visibleRect.bottom - statusBarHeight;

                // 避免重复处理相同的键盘高度
                if (Math.abs(keyboardHeight - previousKeyboardHeight) < 100) {
                    return;
                }

                // 键盘打开
                if (keyboardHeight > screenHeight / 4) {
                    addBottomSpacer(scrollView, keyboardHeight);

                    // 滚动到当前聚焦的输入框
                    View focusedView = activity.getCurrentFocus();
                    if (focusedView != null) {
                        scrollToView(scrollView, focusedView, keyboardHeight, statusBarHeight);
                    }
                } else {
                    removeBottomSpacer(scrollView);
                }

                previousKeyboardHeight = keyboardHeight;
            }
        });
    }

    private static void addBottomSpacer(NestedScrollView scrollView, int keyboardHeight) {
        // The padding is captured only on first open, so it never includes keyboard padding; later
        // opens on the same screen just resize the spacer. A spacer left on a closed screen is
        // no longer attached, so a new one is made for this scroll view.
        if (bottomSpacer == null || !bottomSpacer.isAttachedToWindow()) {
            originalPaddingBottom = scrollView.getPaddingBottom();

            bottomSpacer = new View(scrollView.getContext());
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight);
            bottomSpacer.setLayoutParams(params);

            // 获取 NestedScrollView 的子视图
            View child = ((ViewGroup) scrollView.getChildAt(0)).getChildAt(0);
            if (child instanceof ViewGroup) {
                ((ViewGroup) child).addView(bottomSpacer);
            }
        } else {
            ViewGroup.LayoutParams params = bottomSpacer.getLayoutParams();
            params.height = keyboardHeight;
            bottomSpacer.setLayoutParams(params);
        }

        // 更新 NestedScrollView 内边距
        scrollView.setPadding(
                scrollView.getPaddingLeft(),
                scrollView.getPaddingTop(),
                scrollView.getPaddingRight(),
                originalPaddingBottom + keyboardHeight
        );
    }

    /**
     * Does nothing when no spacer exists, so repeated close passes leave the padding alone.
     */
    private static void removeBottomSpacer(NestedScrollView scrollView) {
        if (bottomSpacer != null) {
            // 恢复原始内边距
            scrollView.setPadding(
                    scrollView.getPaddingLeft(),
                    scrollView.getPaddingTop(),
                    scrollView.getPaddingRight(),
                    originalPaddingBottom
            );

            // 移除底部视图
            View child = ((ViewGroup) scrollView.getChildAt(0)).getChildAt(0);
            if (child instanceof ViewGroup) {
                ((ViewGroup) child).removeView(bottomSpacer);
            }

            // Clearing it makes the next open capture the padding again and build a fresh spacer.
            bottomSpacer = null;
        }
    }

    /**
     * Scrolls by the smallest distance that puts the view between the top of the scroll view and
     * the top of the keyboard.
     */
    private static void scrollToView(NestedScrollView scrollView, View view,
                                     int keyboardHeight, int statusBarHeight) {
        // 计算视图在屏幕中的位置
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // 计算视图底部位置
        int viewTop = location[1] - statusBarHeight;
        // Screen y minus the status bar height places the view in roughly the scroll view's
        // coordinates, assuming the scroll view starts just under the status bar.
        int viewBottom = viewTop + view.getHeight();

        // 计算可用可视区域
        int availableHeight = scrollView.getHeight() - keyboardHeight;

        // 计算需要滚动的距离
        int scrollDistance = 0;
        if (viewBottom > availableHeight) {
            // Example: viewBottom 1700 with a 2200-high scroll view and an 820 keyboard gives
            // available 1380, so it scrolls down by 320.
            scrollDistance = viewBottom - availableHeight;
        } else if (viewTop < 0) {
            // A negative top means the view is above the visible area, so scrolling by that
            // negative amount moves up.
            scrollDistance = viewTop;
        }

        // 执行滚动
        if (scrollDistance != 0) {
            scrollView.smoothScrollTo(0, scrollView.getScrollY() + scrollDistance);
        }
    }

    private static int getStatusBarHeight(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, and the height then stays 0.
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
