/*
 * Lists invitation records. Each row shows a date, the invitee mobile, an invitation kind, and
 * either a status text or a resend control. The kind comes from getTarger: "C" and "V" choose the
 * two partner labels, and an empty value chooses the member label. Tapping the resend text sets
 * that record's status to "0" in the shared list. It then asks MeInviteMsgPresenter to send again,
 * choosing the call by the same target value. The list is held by reference, so the caller's list
 * sees the status change.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdera.datamanager.db.entry.entprise.PlaUserInviteVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.presenter.account.MeInviteMsgPresenter;

import java.util.List;

public class SendInviteAdapter extends BaseAdapter {
    private List<PlaUserInviteVo> list;
    /**
     * Holds the record of the row bound most recently, and is read only inside getView.
     */
    private PlaUserInviteVo cur_pla ;
    private Context context;
    private MeInviteMsgPresenter msgPresenter;

    public SendInviteAdapter(List<PlaUserInviteVo> list, Context context, MeInviteMsgPresenter msgPresenter) {
        this.list = list;
        this.context = context;
        this.msgPresenter = msgPresenter;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // This view is inflated on every call and used only when no recycled row is passed in.
        View v = View.inflate(context, R.layout.layout_side_slip_item, null);
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder(v);
            convertView = v;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            cur_pla = list.get(position);
            holder.tvInviteDate.setText(cur_pla.getEntryDateTime());
            holder.tvInviteMobile.setText("受邀方：" + cur_pla.getBeInviteMobile());
            // Only "C" and "V" set a partner title here, and an empty target sets the member
            // title.
            if(!StringUtils.isEmpty(cur_pla.getTarger())){
                if(cur_pla.getTarger().equals("C")){
                    holder.tvTitleType.setText("客户邀请");
                }else if(cur_pla.getTarger().equals("V")){
                    holder.tvTitleType.setText("供应商邀请");
                }
            }else {
                holder.tvTitleType.setText("成员邀请");
            }
            // getStatus is dereferenced directly, so a null status throws. Statuses "0" and "1"
            // show a status text and hide the resend block. Status "2" shows the resend block and
            // hides the text. INVISIBLE keeps both views' space reserved.
            if (cur_pla.getStatus().equals("0")) {
                holder.llInviteResend.setVisibility(View.INVISIBLE);
                holder.tvInviteStatus.setVisibility(View.VISIBLE);
                holder.tvInviteStatus.setText("等待处理");
            } else if (cur_pla.getStatus().equals("1")) {
                holder.llInviteResend.setVisibility(View.INVISIBLE);
                holder.tvInviteStatus.setVisibility(View.VISIBLE);
                holder.tvInviteStatus.setText("已接受");
            } else if (cur_pla.getStatus().equals("2")) {
                holder.llInviteResend.setVisibility(View.VISIBLE);
                holder.tvInviteStatus.setVisibility(View.INVISIBLE);
            }
            // A new listener replaces the old one on each bind and captures the final position. A
            // tap acts on whatever record sits at that index in the list when tapped.
            holder.tvInviteAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status is changed before the presenter is called, whatever the outcome
                    // of the send.
                    list.get(position).setStatus("0");
                    // An empty target sends a member invite by mobile alone. "C" and "V" pass the
                    // whole record to the matching presenter method.
                    if(StringUtils.isEmpty(list.get(position).getTarger())){
                        msgPresenter.sendInviteMsg(list.get(position).getBeInviteMobile());
                    }else {
                        if(list.get(position).getTarger().equals("C")){
                            list.get(position).setTarger("C");
                            msgPresenter.sendCusBindMsg(list.get(position));
                        }else if(list.get(position).getTarger().equals("V")){
                            list.get(position).setTarger("V");
                            msgPresenter.sendVenBindMsg(list.get(position));
                        }
                    }

                }
            });


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_title_type)
        TextView tvTitleType;
        @BindView(R.id.tv_invite_date)
        TextView tvInviteDate;
        @BindView(R.id.tv_invite_mobile)
        TextView tvInviteMobile;
        @BindView(R.id.tv_invite_again)
        TextView tvInviteAgain;
        @BindView(R.id.ll_invite_resend)
        LinearLayout llInviteResend;
        @BindView(R.id.tv_invite_status)
        TextView tvInviteStatus;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }

}
