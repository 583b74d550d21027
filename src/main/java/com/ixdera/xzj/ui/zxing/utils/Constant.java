/*
 * Shared keys and values for the scan screen: intent extra names paired with their allowed codes,
 * where the combined mode value 0x0300 is the bitwise OR of the barcode and QR codes.
 */
package com.ixdera.xzj.ui.zxing.utils;

public interface Constant {
    /**
     * 向二维码控件传递扫描码模式
     */
    String REQUEST_SCAN_MODE = "ScanMode";

    /**
     * 一维码+二维码扫码
     */
    int REQUEST_SCAN_MODE_ALL_MODE = 0x0300;
    /**
     * 一维码扫码
     */
    int REQUEST_SCAN_MODE_BARCODE_MODE = 0x0100;
    /**
     * 二维码扫码
     */
    int REQUEST_SCAN_MODE_QRCODE_MODE = 0x0200;
    /**
     * 向二维码控件传递扫描码类型
     */
    String REQUEST_SCAN_TYPE = "type";
    /**
     * 普通扫码
     */
    int REQUEST_SCAN_TYPE_COMMON = 0;
    /**
     * 注册中的扫码
     */
    int REQUEST_SCAN_TYPE_REGIST = 1;
}
