/*
 * Sends receipts to a printer. On a device that SunmiUtil recognises, it opens a Bluetooth socket
 * to the built-in print device and writes each receipt once for every copy in the count stored
 * under "num" (default 1). Elsewhere, it waits GlobalConstant.showTime and then opens
 * BluetoothListActivity, passing the receipt or list as a Serializable extra so a printer can be
 * chosen there. The two print overloads write the bytes from BasePrintVo.print to a given socket
 * and then close it. One does this on the caller's thread; the other uses a background thread and
 * pauses between receipts.
 */
package com.ixdera.xzj.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.ixdera.utils.SPUtil;
import com.ixdera.xzj.global.GlobalConstant;
import com.ixdera.xzj.mvp.activity.BluetoothListActivity;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public class MPrintManager {
    private Context context;

    /**
     * One shared instance keeps the first Context it was given; later calls with another context
     * still get that instance.
     */
    private static MPrintManager printManager;

    public MPrintManager(Context context) {
        this.context = context;
    }

    /**
     * 获取实例
     */
    public static MPrintManager getPrintManagerInstance(Context context) {
        if (printManager == null) {
            printManager = new MPrintManager(context);
        }
        return printManager;
    }


    public void initPrint(final BasePrintVo basePrintVo) {
        BluetoothUtil bUtil = new BluetoothUtil(context);
        BluetoothAdapter bAdapter = BluetoothAdapter.getDefaultAdapter();
        if (SunmiUtil.checkSunmi()) {
            try {
                // A count of 0 or less prints nothing. A non-numeric value throws
                // NumberFormatException, which the IOException catch does not handle.
                String number_str = SPUtil.getInstance().getString("num", "1");
                int number = Integer.parseInt(number_str);
                for (int i = 0; i < number; i++) {
                    // Each copy gets a new socket because print closes the socket after sending.
                    BluetoothSocket socket = BluetoothUtil.getSocket(bUtil.getSunMiPrintDevice(bAdapter));
                    print(basePrintVo, socket);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            /**      跳转到蓝牙列表页面   **/
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setClass(context, BluetoothListActivity.class);
                    // The receipt travels in the intent through Serializable, so a subclass's
                    // fields must be serializable as well.
                    intent.putExtra("data", basePrintVo);
                    context.startActivity(intent);
                }
            }, GlobalConstant.showTime);

        }
    }

    public void initPrint(final List<SaleSlipPrint> basePrintVoList) {
        BluetoothUtil bUtil = new BluetoothUtil(context);
        BluetoothAdapter.getDefaultAdapter();
        if (SunmiUtil.checkSunmi()) {
            // Each slip goes through printBySunMi, which applies the copy count per slip. The
            // output order is all copies of the first slip, then all copies of the next.
            for (SaleSlipPrint saleSlipPrint : basePrintVoList) {
                printBySunMi(saleSlipPrint, bUtil);
            }
        } else {
            /**      跳转到蓝牙列表页面   **/
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setClass(context, BluetoothListActivity.class);
                    // The cast requires the list passed in to be a Serializable implementation,
                    // such as ArrayList.
                    intent.putExtra("list", (Serializable) basePrintVoList);
                    context.startActivity(intent);
                }
            }, GlobalConstant.showTime);

        }
    }

    /**
     * Same copy loop as the single-receipt initPrint, but it reuses the caller's BluetoothUtil.
     */
    public void printBySunMi(BasePrintVo basePrintVo, final BluetoothUtil bUtil) {
        try {
            BluetoothAdapter bAdapter = BluetoothAdapter.getDefaultAdapter();
            String number_str = SPUtil.getInstance().getString("num", "1");
            int number = Integer.parseInt(number_str);
            for (int i = 0; i < number; i++) {
                BluetoothSocket socket = null;
                socket = BluetoothUtil.getSocket(bUtil.getSunMiPrintDevice(bAdapter));
                print(basePrintVo, socket);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void print(BasePrintVo basePrintVo, BluetoothSocket socket) {
        // A null socket prints nothing.
        if (socket != null) {
            try {
                // print() rebuilds the receipt bytes on each call, so every copy reflects the
                // object's current data.
                BluetoothUtil.sendData(basePrintVo.print(), socket);
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }

            }
        }
    }

    public void print(final List<BasePrintVo> basePrintVo, final BluetoothSocket socket) {
        // The caller returns before printing finishes.
        Thread thread = new Thread() {
            @Override
            public void run() {
                if (socket == null) {
                    return;
                }
                for (int i = 0; i < basePrintVo.size(); i++) {
                    try {
                        BluetoothUtil.sendData(basePrintVo.get(i).print(), socket);
                        // There is a 500 ms pause between receipts. An interruption skips only the
                        // pause and printing continues, while an IOException breaks the loop.
                        this.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                }
                try {
                    // The socket is closed once, either after all receipts or after the first
                    // failed send.
                    socket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        };
        thread.start();
    }


}
