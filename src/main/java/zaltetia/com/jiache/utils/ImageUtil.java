/*
 * Stamps an address and a time onto a photo file in place, and turns a bitmap into a small JPEG
 * byte array. drawTextOnImage reads the file twice through decode: first for its bounds, to pick a
 * sample size, then as a mutable bitmap to draw on. It then writes the result back over the same
 * path. bmpToByteArray draws onto a white copy and lowers JPEG quality until the bytes fit.
 */
package zaltetia.com.jiache.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import zaltetia.com.jiache.widget.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Photo watermarking and WeChat share thumbnails.
 */
public class ImageUtil {
    /**
     * 在图片左下角打上地址和时间水印，并覆盖原文件
     *
     * @throws FileNotFoundException when the file cannot be opened
     */
    public static void drawTextOnImage(String path, String address, String time) throws FileNotFoundException {
        // Large originals are subsampled to about 2000 px so the stamped copy fits in memory.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        options.inSampleSize = BitmapUtils.calculateInSampleSize(options, 2000, 2000);
        options.inJustDecodeBounds = false;
        // A Canvas can only draw into a mutable bitmap, which the stamping below needs.
        options.inMutable = true;
        Bitmap bitmap = decode(path, options);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Text height is a 25th of the shorter side: a 2000x1500 bitmap gets 60 px text and a 30
        // px margin.
        paint.setTextSize(Math.min(bitmap.getWidth(), bitmap.getHeight()) / 25f);
        paint.setShadowLayer(3f, 1f, 1f, Color.BLACK);
        float margin = paint.getTextSize() / 2;
        // The address is wrapped to the image width; the time goes on the last line.
        List<String> lines = new ArrayList<>();
        String rest = address;
        while (rest.length() > 0) {
            // breakText counts the characters that fit in the width less both margins, 1440 px in
            // that example; address must be non-null, and an empty one leaves only the time line.
            int count = paint.breakText(rest, true, bitmap.getWidth() - 2 * margin, null);
            lines.add(rest.substring(0, count));
            rest = rest.substring(count);
        }
        lines.add(time);
        Canvas canvas = new Canvas(bitmap);
        // The first baseline is placed so the last one lands one margin above the bottom: three
        // lines at 70 px spacing on a 1500 px image start at 1500 - 30 - 140 = 1330.
        float y = bitmap.getHeight() - margin - (lines.size() - 1) * paint.getFontSpacing();
        for (String line : lines) {
            canvas.drawText(line, margin, y, paint);
            y += paint.getFontSpacing();
        }

        FileOutputStream out = new FileOutputStream(path);
        // Any extension but .png, in any letter case, is written as JPEG; PNG ignores the quality
        // of 90.
        bitmap.compress(path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap.recycle();
    }

    /**
     * Opens the stream itself, so a missing file gives the FileNotFoundException callers catch.
     */
    private static Bitmap decode(String path, BitmapFactory.Options options) throws FileNotFoundException {
        // Each call opens a fresh stream, because the bounds pass has already consumed the first
        // one.
        FileInputStream in = new FileInputStream(path);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        try {
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 微信分享缩略图：缩到最长边500px以内，JPEG压缩到128KB以内
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        // Scale never exceeds 1, so small images are not enlarged: 1000x750 becomes 500x375 while
        // 300x200 stays.
        float scale = Math.min(1f, 500f / Math.max(bmp.getWidth(), bmp.getHeight()));
        int width = Math.round(bmp.getWidth() * scale);
        int height = Math.round(bmp.getHeight() * scale);
        Bitmap thumb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(thumb);
        // JPEG has no alpha, so transparent parts become white rather than black.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bmp, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        // Tries quality 90, 80 and so on, stopping once under 128 KB or after the attempt at 20,
        // whose bytes are returned even if still larger.
        do {
            out.reset();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > 128 * 1024 && quality > 10);
        thumb.recycle();
        // The source stays the caller's unless needRecycle hands it over; the thumbnail is always
        // recycled here.
        if (needRecycle) {
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
