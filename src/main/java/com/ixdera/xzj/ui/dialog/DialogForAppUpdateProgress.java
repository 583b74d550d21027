/*
 * Activity shown as a download-progress dialog. initData reads the "max" extra (default 100) into
 * both the field and the bar. Each later progress value arrives through onNewIntent as a
 * "progress" extra and is shown by setProgress1, which switches the title to a finished message
 * once it equals max.
 */
package com.ixdera.xzj.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.base.BasePresenter;

public class DialogForAppUpdateProgress extends BaseActivity{


    @BindView(R.id.tv_title)
    TextView tvTitle ;
    @BindView(R.id.tv_install)
    TextView tvInstall ;
    @BindView(R.id.progressBar)
    ProgressBar progressBar ;
    protected Context context;

    /**
     * Set in initData before any progress arrives, since setProgress1 compares each value against
     * it.
     */
    private int max ;

    private boolean isFinnish = false ;



    public void setTitle(String title, TextView textView){
        textView.setText(title);
    }




    public void setMax(int max) {
        progressBar.setMax(max);
    }

    public void setProgress1(int progress) {
        progressBar.setProgress(progress);
        // Only exact equality counts: with max 100, a value of 100 marks completion, but a jump
        // from 99 to 101 does not.
        if(progress==max){
            tvTitle.setText("下载完成");
            isFinnish = true ;
        }
    }


    public void setOnClickUpdate(View.OnClickListener listener){
        tvInstall.setOnClickListener(listener);
    }

    @Override
    protected int initView() {
        return R.layout.dialog_update_app_progress;
    }

    @Override
    protected void initData() {
        max = getIntent().getIntExtra("max",100);
        setMax(max);
    }

    @Override
    protected BasePresenter initPresent() {
        return null;
    }



    @Override
    protected void onNewIntent(Intent intent) {
        // getExtras() must be non-null here; an intent without extras throws.
        int progress = intent.getExtras().getInt("progress");
        setProgress1(progress);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isFinnish){
        }
    }

}
