/*
 * Lists the paired Bluetooth devices by name and address and marks the one whose address matches
 * the saved printer. Tapping a row saves that address under BluetoothUtil.KEY_PRINTER, prints the
 * intent's "data" document and then each document in its "list" extra to that device, and closes
 * the screen. With neither extra it only confirms the choice with a toast.
 */
package com.ixdera.xzj.mvp.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixdera.utils.SPUtil;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;
import com.ixdera.xzj.print.BasePrintVo;
import com.ixdera.xzj.print.BluetoothUtil;
import com.ixdera.xzj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择打印机：列出已配对的蓝牙设备，点选后记为打印机；带 "data"(一张单据) 或 "list"(多张) 时随即打印
 */
public class BluetoothListActivity extends BaseActivity {

    /**
     * Filled in the same loop and order as the adapter's names, so a row's position indexes its
     * device.
     */
    private final List<BluetoothDevice> devices = new ArrayList<>();

    @Override
    protected int initView() {
        return R.layout.activity_bluetooth_list;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.toolbar_title)).setText("选择打印机");
        // Null on a device without Bluetooth; the list then stays empty and no toast appears.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        List<String> names = new ArrayList<>();
        String chosen = SPUtil.getInstance().getString(BluetoothUtil.KEY_PRINTER, "");
        // Both must hold before the paired devices are read.
        boolean allowed = adapter != null && BluetoothUtil.allowed(this);
        if (allowed) {
            for (BluetoothDevice d : adapter.getBondedDevices()) {
                devices.add(d);
                // A device with no name shows a placeholder; its address is always appended for
                // the match with the saved printer.
                names.add((d.getName() == null ? "未知设备" : d.getName()) + "\n" + d.getAddress()
                        + (d.getAddress().equals(chosen) ? "  (当前打印机)" : ""));
            }
        }
        // The toast appears only when devices could be read but none is paired.
        if (allowed && devices.isEmpty()) {
            ToastUtil.showToast(this, "没有已配对的蓝牙打印机，请先在系统设置中配对");
        }
        ListView lv = (ListView) findViewById(R.id.lv_devices);
        lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(devices.get(position));
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void choose(BluetoothDevice device) {
        // Saved before printing, so the choice is kept even when there is nothing to print.
        SPUtil.getInstance().putString(BluetoothUtil.KEY_PRINTER, device.getAddress());
        BluetoothUtil util = new BluetoothUtil(getApplicationContext());
        BasePrintVo vo = (BasePrintVo) getIntent().getSerializableExtra("data");
        if (vo != null) {
            util.print(vo, device);
        }
        // The extra must hold a serializable List of BasePrintVo for this cast to work.
        List<BasePrintVo> list = (List<BasePrintVo>) getIntent().getSerializableExtra("list");
        if (list != null) {
            for (BasePrintVo one : list) {
                util.print(one, device);
            }
        }
        if (vo == null && list == null) {
            ToastUtil.showToast(this, "已选择打印机");
        }
        // The screen closes once every print call has been made.
        finish();
    }

    @Override
    protected BasePresenter initPresent() {
        // No presenter, so mPresenter stays null.
        return null;
    }
}
