package com.ixdera.xzj.ui.zxing.camera;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Stand-in for the device camera (there is none on the build host). Each preview request delivers one frame, as a
 * camera's NV21 preview does: its first width*height bytes are the luminance plane. The frame is the image file named
 * by the system property xzj.camera.frame (PNG, JPEG...), read again on every request so a run can change it; with no
 * such file no frame comes, like a camera looking at nothing.
 */
public class CameraManager {

    public static final String FRAME_PROPERTY = "xzj.camera.frame";

    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, int width, int height);
    }

    private boolean open;

    public void openDriver() {
        open = true;
    }

    public void closeDriver() {
        open = false;
    }

    /** Delivers the next frame to the callback on a worker thread, as the camera's preview thread does. */
    public void requestPreviewFrame(final PreviewCallback callback) {
        if (!open) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = System.getProperty(FRAME_PROPERTY);
                try {
                    BufferedImage img = path == null ? null : ImageIO.read(new File(path));
                    if (img == null || !open) {
                        return;
                    }
                    int w = img.getWidth();
                    int h = img.getHeight();
                    byte[] y = new byte[w * h * 3 / 2];
                    for (int row = 0; row < h; row++) {
                        for (int col = 0; col < w; col++) {
                            int rgb = img.getRGB(col, row);
                            int lum = (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
                            y[row * w + col] = (byte) lum;
                        }
                    }
                    callback.onPreviewFrame(y, w, h);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, "camera-preview").start();
    }
}
