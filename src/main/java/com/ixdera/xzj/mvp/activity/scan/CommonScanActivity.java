/*
 * Scanning runs as a loop that has one preview frame in flight at a time. onResume opens the
 * camera and asks for a frame, and decode tries to read it with the shared reader. It then hands
 * the outcome to the main thread. A failure goes to scanError, which waits 500 ms and asks for the
 * next frame. A success goes to scanResult, which sets done, starts BindActivity and finishes.
 * Once done is set, no later result or error starts anything, so the loop stops. onPause closes
 * the camera.
 */
package com.ixdera.xzj.mvp.activity.scan;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.mvp.activity.enterprise.BindActivity;
import com.ixdera.xzj.ui.zxing.camera.CameraManager;
import com.ixdera.xzj.ui.zxing.utils.Constant;
import com.ixdera.xzj.ui.zxing.zxing.ScanListener;
import com.ixdera.xzj.utils.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 扫一扫：从相机取预览帧，用 zxing 识别条码/二维码（扫码模式取 extra Constant.REQUEST_SCAN_MODE，默认一维码+二维码）。
 * 识别到企业二维码后打开 BindActivity，带上扫到的企业编码 entCode 以及调用方给的 orgId 和 Type(500 客户 / 400 供应商)。
 */
public class CommonScanActivity extends BaseActivity<CommonScanPresenter> implements CommonScanContract.View, ScanListener {

    ImageView scan_image;
    TextView scan_hint;

    private final CameraManager camera = new CameraManager();
    /**
     * Set up once in initData with the allowed formats and charset, then reused for every frame.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * Set by the first accepted result. Both scanResult and scanError check it, so a second
     * decoded frame cannot start BindActivity again.
     */
    private boolean done;

    @Override
    protected int initView() {
        return R.layout.activity_common_scan;
    }

    @Override
    protected CommonScanPresenter initPresent() {
        return new CommonScanPresenter();
    }

    @Override
    protected void initData() {
        // The mode is a bit mask: each flag that is set adds its formats. For example, a caller
        // passing only the QR flag gets just QR_CODE, and no extra gives the default all-mode
        // value.
        int mode = getIntent().getIntExtra(Constant.REQUEST_SCAN_MODE, Constant.REQUEST_SCAN_MODE_ALL_MODE);
        EnumSet<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
        if ((mode & Constant.REQUEST_SCAN_MODE_QRCODE_MODE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        if ((mode & Constant.REQUEST_SCAN_MODE_BARCODE_MODE) != 0) {
            formats.addAll(EnumSet.of(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.EAN_13,
                    BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E));
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        // Decoded bytes are read as UTF-8 text, so non-ASCII content such as Chinese enterprise
        // codes comes out intact.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        scan_hint.setText("将二维码放入框内，即可自动扫描");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The driver is opened before the first frame is requested, and it is opened again on
        // every resume. This restarts the loop after the screen comes back from another activity.
        camera.openDriver();
        nextFrame();
    }

    @Override
    protected void onPause() {
        // The camera is released before the activity is paused, so it is free for other screens.
        camera.closeDriver();
        super.onPause();
    }

    private void nextFrame() {
        camera.requestPreviewFrame(new CameraManager.PreviewCallback() {
            @Override
            public void onPreviewFrame(byte[] data, int width, int height) {
                decode(data, width, height);
            }
        });
    }

    /** Runs on the camera's thread; the outcome goes to the main thread. */
    private void decode(byte[] data, int width, int height) {
        try {
            // The whole frame is used as the luminance source: crop (0, 0, width, height), not
            // mirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            final Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    scanResult(result, new Bundle());
                }
            });
        } catch (final Exception e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    scanError(e);
                }
            });
        } finally {
            // Runs on success and on failure, so state from this frame never carries into the next
            // decode.
            reader.reset();
        }
    }

    /**
     * Also checks isFinishing, because the call is posted to the main thread and may arrive after
     * the activity has begun to close.
     */
    @Override
    public void scanResult(Result result, Bundle bundle) {
        if (done || isFinishing()) {
            return;
        }
        done = true;
        Intent intent = new Intent(this, BindActivity.class);
        intent.putExtra("entCode", result.getText().trim());
        intent.putExtra("orgId", getIntent().getStringExtra("orgId"));
        // Without a Type extra the bind screen gets 500. orgId is passed through as is, even when
        // it is null.
        intent.putExtra("Type", getIntent().getIntExtra("Type", 500));
        launchActivity(intent);
        finish();
    }

    /** No code in this frame (or it could not be read): keep looking at the next one. */
    @Override
    public void scanError(Exception e) {
        // Retries are only scheduled while the screen is still scanning. After a result, or once
        // finishing, the loop ends here.
        if (!done && !isFinishing()) {
            scan_hint.setText("未识别到二维码，请对准后重试");
            scan_hint.postDelayed(new Runnable() {
                @Override
                public void run() {
                    nextFrame();
                }
            }, 500);
        }
    }

    @Override
    public RxPermissions getRxPermissions() {
        // A new RxPermissions is made on every call rather than kept.
        return new RxPermissions(this);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(context, msg);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }
}
