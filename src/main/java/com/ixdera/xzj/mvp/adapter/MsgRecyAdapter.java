/*
 * Lists user invitations in a RecyclerView, showing at most two of them. Each row gets a title and
 * a sentence chosen by the invitation's target, plus the date part of its entry time.
 */
package com.ixdera.xzj.mvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.entprise.PlaUserInviteVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;

import java.util.List;

public class MsgRecyAdapter extends RecyclerView.Adapter {
    private BaseActivity activity;
    private List<PlaUserInviteVo> lists;

    public MsgRecyAdapter(List list, BaseActivity baseActivity) {
        this.lists = list;
        this.activity = baseActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_msg_layout, parent, false);
        ViewHolder vh = new ViewHolder(view);
        mHolder = vh;
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        final PlaUserInviteVo vo = lists.get(position);
        // An empty target means a company member invitation, "C" means a customer invitation, and
        // any other value means a supplier invitation.
        if(StringUtils.isEmpty(vo.getTarger())){
            vh.tv1.setText("成员邀请：");
            vh.tv2.setText(vo.getEnterpriseName()+"邀请您成为公司成员");
        }else{
            if(vo.getTarger().equals("C")){
                vh.tv1.setText("客户邀请：");
                vh.tv2.setText(vo.getEnterpriseName()+"邀请您成为客户");
            }else{
                vh.tv1.setText("供应商邀请：");
                vh.tv2.setText(vo.getEnterpriseName()+"邀请您成为供应商");
            }
        }
        // Takes the first ten characters of the entry time; a shorter string makes substring
        // throw.
        vh.tv3.setText(vo.getEntryDateTime().substring(0,10));
    }

    @Override
    public int getItemCount() {
        // Caps the count at two: 0 items give 0, 1 gives 1, and 5 give 2, so only the first two
        // invitations are bound.
        return lists.size()<2?(lists.size()>=1? 1 : 0) : 2;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        public TextView tv1,tv2,tv3;

        public ViewHolder(View itemView) {
            super(itemView);
            tv1 = (TextView) itemView.findViewById(R.id.title);
            tv2 = (TextView) itemView.findViewById(R.id.content);
            tv3 = (TextView) itemView.findViewById(R.id.time);
        }
    }
}
