/*
 * Shows an app-update prompt as a centered dialog as wide as the screen, inflated from
 * dialog_update_app and bound with ButterKnife. Callers fill it through setContent and setApkSize
 * and attach their own handlers to the update button and the back icon; the dialog sets no click
 * behaviour of its own.
 */
package com.ixdera.xzj.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdera.xzj.R;

public class DialogForAppUpdate extends Dialog {



    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_update)
    Button btUpdate;

    private View view;
    protected Context context;

    /**
     * context must be an Activity, because init casts it to read the window manager.
     */
    public DialogForAppUpdate(Context context) {
        super(context);
        this.context = context;
        init();
    }


    /**
     * Sets only the given TextView and leaves the dialog's own title unchanged.
     */
    public void setTitle(String title, TextView textView){
        textView.setText(title);
    }

    private void init() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_update_app, null);
        view.setFocusable(false);
        view.setFocusableInTouchMode(true);
        setContentView(view);
        // Binding must follow setContentView so the annotated views can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        WindowManager manager = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = manager.getDefaultDisplay(); // 获取屏幕宽、高度
        // Multiplying by 1 keeps the full screen width.
        params.width = (int) (d.getWidth() * 1); // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(params);
    }

    public void setContent(String s){
        tvContent.setText(s);
    }

    public void setApkSize(String s){
        // For s "12MB" the button reads "立即更新(12MB)".
        btUpdate.setText("立即更新("+s+")");
    }

    public void setOnClickUpdate(View.OnClickListener listener){
        btUpdate.setOnClickListener(listener);
    }


    public void setOnclickCancel(View.OnClickListener listener){
        imgBack.setOnClickListener(listener);
    }



}
