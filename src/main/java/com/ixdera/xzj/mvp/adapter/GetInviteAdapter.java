package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdera.datamanager.db.entry.entprise.PlaUserInviteVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.presenter.account.MeInviteMsgPresenter;

import java.util.List;

/**
 * Adapter for received invites. Each row shows the date, the invite kind and the inviter, plus
 * either accept/refuse buttons or a final status.
 */
public class GetInviteAdapter extends BaseAdapter {

    private List<PlaUserInviteVo> list;
    private Context context;
    private MeInviteMsgPresenter msgPresenter;
    private PlaUserInviteVo cur_pla;
    private int type;

    /**
     * 构造方法
     *
     * @param list          数据源列表
     * @param context       上下文对象
     * @param msgPresenter      接口对象
     */
    public GetInviteAdapter(List<PlaUserInviteVo> list, Context context,
                            MeInviteMsgPresenter msgPresenter)
    {
        super();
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

        // This inflated view is kept only when no recycled row is passed in. Otherwise the
        // recycled row and the holder in its tag are used.
        View inflate = View.inflate(context, R.layout.layout_invite_get, null);
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder(inflate);
            convertView = inflate;
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        cur_pla = list.get(position);

        vh.tvInviteDate.setText(cur_pla.getEntryDateTime());
        // The invite kind comes from the target. Empty means a member invite, "C" a customer
        // invite, and any other value a supplier invite. The accept handler below branches the
        // same way.
        if (StringUtils.isEmpty(list.get(position).getTarger()))
            vh.tvInviteEntcode.setText("成员邀请");
        else if (list.get(position).getTarger().equals("C")) {
            vh.tvInviteEntcode.setText("客户邀请");
        }else{
            vh.tvInviteEntcode.setText("供应商邀请");
        }
        vh.tvInviteEntdesc.setText("邀请方：" + cur_pla.getEnterpriseName());
        // Status "0" is unhandled and shows both buttons. "1" shows accepted, and any other value
        // shows refused. getStatus must not return null.
        if (cur_pla.getStatus().equals("0")) {
            // 未处理
            vh.tvInviteStatus.setVisibility(View.INVISIBLE);
            vh.btnInviteAccept.setVisibility(View.VISIBLE);
            vh.btnInviteAvoid.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the buttons' space, so the row layout does not shift between states.
            vh.btnInviteAccept.setVisibility(View.INVISIBLE);
            vh.btnInviteAvoid.setVisibility(View.INVISIBLE);
            if (cur_pla.getStatus().equals("1")) {
                // 已接受
                vh.tvInviteStatus.setVisibility(View.VISIBLE);
                vh.tvInviteStatus.setText("已接受！");
            } else {
                vh.tvInviteStatus.setVisibility(View.VISIBLE);
                vh.tvInviteStatus.setText("已拒绝！");
            }
        }

        // 接受邀请的点击事件
        vh.btnInviteAccept.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listeners are replaced on every bind, so a recycled row acts on the item at
                // its current position.
                if (StringUtils.isEmpty(list.get(position).getTarger()))
                    msgPresenter.acceptInv1(list.get(position));
                else if (list.get(position).getTarger().equals("C")) {
                    // Member invites pass the whole item. Customer and supplier invites pass only
                    // the invite id and a type number.
                    msgPresenter.acceptInv2_1(list.get(position).getUserInviteId(), 2);
                }else {
                    msgPresenter.acceptInv3_1(list.get(position).getUserInviteId(), 3);

                }
            }
        });
        // 拒绝邀请
        vh.btnInviteAvoid.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The status is set to "2" before the request, so the row reads as refused the
                // next time it is drawn. This adapter does not refresh the list itself.
                list.get(position).setStatus("2");

                // 发送拒绝邀请请求
                msgPresenter.refusedInv(list.get(position).getUserInviteId());

            }
        });

        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_invite_entcode)
        TextView tvInviteEntcode;
        @BindView(R.id.tv_invite_entdesc)
        TextView tvInviteEntdesc;
        @BindView(R.id.tv_invite_pname)
        TextView tvInvitePname;
        @BindView(R.id.tv_invite_date)
        TextView tvInviteDate;
        @BindView(R.id.tv_invite_status)
        TextView tvInviteStatus;
        @BindView(R.id.btn_invite_accept)
        Button btnInviteAccept;
        @BindView(R.id.btn_invite_avoid)
        Button btnInviteAvoid;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
