package com.ixdera.xzj.ui.zxing.zxing;

import android.os.Bundle;

import com.google.zxing.Result;

/**
 * 扫码完成之后的回调接口
 */
public interface ScanListener {
    /**
     * 扫描到结果之后返回
     *
     * @param result 扫描内容的bean
     * @param bundle 扫描信息
     */
    public void scanResult(Result result, Bundle bundle);


    /**
     * 扫码过程出错
     *
     * @param e 具体错误
     */
    public void scanError(Exception e);
}
