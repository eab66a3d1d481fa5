package zaltetia.com.jiache.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes an image file at reduced memory cost: first power-of-two subsampling, then exact scaling
 * to the requested size.
 */
public class BitmapUtils {
    /**
     * 根据图片地址加载图片，并且根据 reqWidth，reqHeight对图片进行采样压缩
     *
     * @param path      图片路径
     * @param reqWidth  目标宽度
     * @param reqHeight 目标高度
     * @return 缩放后的图片
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile only fills outWidth/outHeight, so its return
        // value is ignored here.
        BitmapFactory.decodeFile(path, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        final Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Subsampling only shrinks by powers of two, so the exact target size comes from this
        // final scale. A file that doesn't decode gives null.
        return bitmap == null ? null : createScaleBitmap(bitmap, reqWidth, reqHeight);
    }

    public static Bitmap createScaleBitmap(Bitmap src, int dstWidth, int dstHeight){
        // Non-positive targets return null and leave src untouched.
        if(dstHeight <= 0 || dstWidth <= 0){
            return null;
        }
        Bitmap dst = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, false);
        // createScaledBitmap may return src itself when the size already matches; recycling it
        // then would break the returned bitmap.
        if (src != dst) { // 如果没有缩放，那么不回收
            src.recycle(); // 释放Bitmap的native像素数组
        }
        return dst;
    }
    //计算inSampleSize，用于压缩图片
    public static int calculateInSampleSize(BitmapFactory.Options options,int reqWidth, int reqHeight) {
        // 源图片的宽度
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        // Example: 4000x3000 with 1000x750 requested gives halves 2000x1500, and the loop stops at
        // 2, since 2000/2 is not above 1000.
        if (width > reqWidth || height > reqHeight) {
            // 取实际宽高的一半
            int halfWidth = width / 2 ;
            int halfHeight = height / 2;
            while(halfWidth / inSampleSize > reqWidth
                    && halfHeight / inSampleSize > reqHeight) {
                inSampleSize*=2;
            }
        }

        return inSampleSize;
    }
}
