/*
 * Encodes text as a QR code with ZXing's QRCodeWriter, paints each module black or white into an
 * ARGB bitmap, and can draw a logo over the centre. Empty content, sizes of zero or less, and
 * encoder errors all return null.
 */
package com.ixdera.xzj.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 生成二维码图片
 */
public class QRCodeUtil {

    /**
     * 生成 width x height 的黑白二维码，logo 不为空时画在中间（占宽度的1/5）。
     * 内容为空或生成失败时返回 null
     */
    public static Bitmap createQRImage2(String content, int width, int height, Bitmap logo) {
        if (content == null || content.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // 有 logo 时用最高容错，被遮住的部分仍能识别
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        // Leaves a quiet zone one module wide around the code.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        // The matrix size is read back because it can be larger than the requested size when that
        // size is too small for the code.
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Row-major order: pixel (x, y) goes to index y * w + x, matching setPixels with
                // stride w.
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            // The scale makes the logo one fifth of the bitmap width. For example, w 500 and a
            // logo 200 wide give a scale of 0.5, so the logo is drawn 100 wide.
            float scale = w / 5f / logo.getWidth();
            Canvas canvas = new Canvas(bitmap);
            canvas.save();
            // Scaling around the bitmap centre keeps a logo drawn at its unscaled centred position
            // still centred after scaling.
            canvas.scale(scale, scale, w / 2f, h / 2f);
            canvas.drawBitmap(logo, (w - logo.getWidth()) / 2f, (h - logo.getHeight()) / 2f, null);
            canvas.restore();
        }
        return bitmap;
    }
}
