/*
 * Prints a BasePrintVo's bytes on a bonded Bluetooth printer. initAdapter checks, in order, for an
 * adapter, permission, Bluetooth being on and at least one bonded device. It then uses the saved
 * printer when it is still bonded, and otherwise opens BluetoothListActivity with the data as
 * extra "data". print() connects an RFCOMM socket on a worker thread, sends the bytes once per
 * copy, closes the socket and shows the result as a toast on the main thread.
 */
package com.ixdera.xzj.print;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.ixdera.utils.SPUtil;
import com.ixdera.xzj.mvp.activity.BluetoothListActivity;
import com.ixdera.xzj.utils.ToastUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 蓝牙打印：用打印设置里选定的已配对打印机(SP "printer_address")打印，份数取 SP "num"；
 * 没选过或已不再配对时打开 BluetoothListActivity 选择
 */
public class BluetoothUtil {

    /** 串口(SPP)服务 */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** 商米内置打印机的固定地址 */
    private static final String SUNMI_PRINTER_ADDRESS = "00:11:22:33:44:55";
    /**
     * SharedPreferences key for the chosen printer's address; getPrinter compares it against each
     * bonded device's getAddress().
     */
    public static final String KEY_PRINTER = "printer_address";

    /**
     * Used for every toast and activity start in this class, including the toast posted from the
     * print thread.
     */
    private final Context context;

    public BluetoothUtil(Context context) {
        this.context = context;
    }

    public void initAdapter(BasePrintVo basePrintVo) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            ToastUtil.showToast(context, "本机不支持蓝牙，无法打印");
            return;
        }
        // The permission is checked before the adapter is queried, because getBondedDevices below
        // needs BLUETOOTH_CONNECT from API 31 on.
        if (!allowed(context)) {
            return;
        }
        if (!adapter.isEnabled()) {
            ToastUtil.showToast(context, "请先打开蓝牙");
            // This asks the system to turn Bluetooth on, but the current print is dropped, so the
            // user prints again afterwards.
            context.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            return;
        }
        // With nothing bonded, the flow stops here instead of opening a chooser that would have
        // nothing to list.
        if (adapter.getBondedDevices().isEmpty()) {
            ToastUtil.showToast(context, "没有已配对的蓝牙打印机，请先在系统设置中配对");
            return;
        }
        BluetoothDevice device = getPrinter(adapter);
        if (device != null) {
            print(basePrintVo, device);
        } else {
            Intent intent = new Intent(context, BluetoothListActivity.class);
            intent.putExtra("data", basePrintVo);
            context.startActivity(intent);
        }
    }

    /** Android 12 起须经用户允许才能访问已配对设备：未允许时请求并提示，返回 false */
    public static boolean allowed(Context context) {
        // API 31 is Android 12. The permission can only be requested from an Activity; other
        // contexts just get the toast. The request result is not awaited, so false is returned
        // either way.
        if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(context,
                Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            if (context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 0);
            }
            ToastUtil.showToast(context, "请允许连接蓝牙设备后再打印");
            return false;
        }
        return true;
    }

    /** 已选定且仍配对的打印机，没有时为 null */
    public static BluetoothDevice getPrinter(BluetoothAdapter adapter) {
        // A saved address that is no longer bonded also gives null, which sends initAdapter to the
        // chooser.
        String address = SPUtil.getInstance().getString(KEY_PRINTER, "");
        for (BluetoothDevice d : adapter.getBondedDevices()) {
            if (d.getAddress().equals(address)) {
                return d;
            }
        }
        return null;
    }

    /**
     * Looks up the bonded device with the fixed address constant; returns null when that device is
     * not bonded.
     */
    public BluetoothDevice getSunMiPrintDevice(BluetoothAdapter adapter) {
        for (BluetoothDevice d : adapter.getBondedDevices()) {
            if (SUNMI_PRINTER_ADDRESS.equals(d.getAddress())) {
                return d;
            }
        }
        return null;
    }

    /** 后台连接打印机，按设置的份数打印，结果以提示告知 */
    public void print(final BasePrintVo basePrintVo, final BluetoothDevice device) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String msg = "打印完成";
                BluetoothSocket socket = null;
                try {
                    socket = getSocket(device);
                    // "num" is stored as a string. A non-numeric value throws
                    // NumberFormatException, which is caught below as a RuntimeException and
                    // reported as a failure. A value of 0 or less sends nothing but still reports
                    // completion.
                    int number = Integer.parseInt(SPUtil.getInstance().getString("num", "1"));
                    for (int i = 0; i < number; i++) {
                        // basePrintVo.print() is called again for every copy.
                        sendData(basePrintVo.print(), socket);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    msg = "打印失败，请检查打印机";
                } finally {
                    // The socket is closed whether or not printing succeeded; errors while closing
                    // are ignored.
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                final String text = msg;
                // The toast is posted to the main looper because this code runs on the print
                // thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context, text);
                    }
                });
            }
        }).start();
    }

    public static BluetoothSocket getSocket(BluetoothDevice device) throws IOException {
        if (device == null) {
            throw new IOException("no printer");
        }
        // The socket targets the device's serial-port service by SPP_UUID; connect() blocks this
        // thread until it connects or fails.
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        try {
            socket.connect();
        } catch (IOException e) {
            // A failed connect closes the socket before rethrowing, so callers only ever receive a
            // connected socket or an exception.
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
        return socket;
    }

    public static void sendData(byte[] bytes, BluetoothSocket socket) throws IOException {
        OutputStream out = socket.getOutputStream();
        // The stream belongs to the socket and is left open here; print() closes the socket once
        // all copies are sent.
        out.write(bytes);
        out.flush();
    }
}
