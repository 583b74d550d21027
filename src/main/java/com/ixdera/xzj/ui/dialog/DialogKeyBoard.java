/*
 * Bottom-anchored full-width dialog that supplies an on-screen numeric keypad in place of the
 * system keyboard and carries a data object of type T. The constructor inflates dialog_keyboard,
 * binds its views and sizes the window. Subclasses pass their fields to setKeyboardCose, which
 * hides the soft keyboard for them and, on focus, makes the field currentEt and sets isFirst.
 * Keypad clicks then edit currentEt: the first key after focus replaces the text, later keys
 * insert. A registered field must have gained focus before any key, delete or C press, since these
 * use currentEt.
 */
package com.ixdera.xzj.ui.dialog;

import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixdera.utils.KeyBoardUtils;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;

/**
 * 软键盘弹窗
 */

public abstract class DialogKeyBoard<T> extends Dialog {
    private View view;

    protected BaseActivity context;

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_8)
    TextView tv8;
    @BindView(R.id.tv_9)
    TextView tv9;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_0)
    TextView tv0;
    @BindView(R.id.tv_dot)
    TextView tvDot;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The object passed to the constructor, returned unchanged by getObject.
     */
    protected T data;
    @BindView(R.id.iv_delete_keyboard)
    ImageView ivDeleteKeyboard;

    public DialogKeyBoard(BaseActivity context, T t) {
        super(context, R.style.My_dialog);
        this.context = context;
        this.data = t;
        // Runs inside the constructor, so views are bound before callers can use setTitle, addView
        // or the listener setters.
        init();
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    private void init() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_keyboard, null);
        setContentView(view);
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        WindowManager m = context.getWindowManager();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = m.getDefaultDisplay();
        // Multiplying by 1 keeps the dialog the full display width.
        p.width = (int) (d.getWidth() * 1);
        dialogWindow.setAttributes(p);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 替换系统键盘
     *
     * @param editTexts
     */


    protected void setKeyboardCose(EditText... editTexts) {
        for (final EditText editText : editTexts) {
            KeyBoardUtils.hideSoftInputMethod(context, editText);
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) { // 此处为得到焦点时的处理内容
                        setCurrentEt(editText);
                        // Marks the next key press as the first since focus. Example: a field
                        // showing 12.5 gains focus, 3 is pressed and the text becomes 3, then 4
                        // goes through StringUtils.insert.
                        isFirst = true;
                    } else { // 此处为失去焦点时的处理内容
                        isFirst = false;
                    }
                }
            });
        }
    }

    public View getView() {
        return view;
    }

    /**
     * Null until a field registered by setKeyboardCose gains focus.
     */
    protected EditText currentEt;
    protected boolean isFirst;


    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9, R.id.tv_0, R.id.tv_dot})
    public void onKeyboardClick(TextView tv) {
        if (isFirst) {
            String s = tv.getText().toString();
            currentEt.setText(s);
            // Places the cursor after the replaced text so the next insert continues from there.
            currentEt.setSelection(s.length());
            isFirst = false;
        } else {
            String s = tv.getText().toString();
            StringUtils.insert(currentEt, s);
        }
    }

    @OnClick(R.id.iv_delete_keyboard)
    public void delete() {
        // The first delete after focus empties the field instead of removing one character;
        // isFirst stays true until a key is pressed or focus leaves.
        if (isFirst) {
            currentEt.setText("");
        } else {
            KeyBoardUtils.delete(currentEt);
        }
    }

    public void addView(View view) {
        ll.addView(view);
    }

    protected void setCurrentEt(EditText currentEt) {
        this.currentEt = currentEt;
    }

    public T getObject() {
        return data;
    }

    /**
     * Returns data without touching any view; the overload below is the one that attaches a
     * listener to ivDelete.
     */
    @Deprecated
    public T onClickDelete() {
        return getObject();
    }

    public void onClickDelete(View.OnClickListener onClickListener) {
        ivDelete.setOnClickListener(onClickListener);
    }

    public void onClickOk(View.OnClickListener onClickListener) {
        tvOk.setOnClickListener(onClickListener);
    }

    @OnClick(R.id.tv_c)
    public void clear() {
        // Leaves isFirst unchanged, so after C the next key still replaces or inserts according to
        // the state at that moment.
        currentEt.setText("");
    }
}
