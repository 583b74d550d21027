/*
 * Binds pending invitation rows with date, invitation kind, inviting enterprise, inviter, and
 * accept and refuse buttons. typeOf turns the invite's targer field into one of three type
 * constants. Both the label and the value passed to the BtnCallListener come from that result, so
 * the label and the callback never disagree.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.entprise.PlaUserInviteVo;
import com.ixdera.utils.StringUtils;
import com.ixdera.xzj.R;

import java.util.List;

/**
 * 待处理邀请列表：日期、邀请类型、邀请方，以及接受/拒绝按钮。
 * 类型由 targer 决定：空为成员邀请，"C" 为客户邀请，其它为供应商邀请。
 */
public class MsgListAdapter extends BaseAdapter {
    /**
     * These values are passed as the tag to acceptMethod and refusedMethod, so listener code
     * compares against them.
     */
    public static final int TYPE_MEMBER = 1;
    public static final int TYPE_CUSTOMER = 2;
    public static final int TYPE_SUPPLIER = 3;

    public interface BtnCallListener {
        void acceptMethod(PlaUserInviteVo vo, int tag);

        void refusedMethod(PlaUserInviteVo vo, int tag);
    }

    private Context context;
    private List<PlaUserInviteVo> list;
    private BtnCallListener listener;

    public MsgListAdapter(Context context, List<PlaUserInviteVo> list, BtnCallListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
    }

    /**
     * An empty targer gives TYPE_MEMBER, and "C" gives TYPE_CUSTOMER. Any other non-empty value,
     * for example "S", falls to TYPE_SUPPLIER.
     */
    public static int typeOf(PlaUserInviteVo vo) {
        if (StringUtils.isEmpty(vo.getTarger())) return TYPE_MEMBER;
        return "C".equals(vo.getTarger()) ? TYPE_CUSTOMER : TYPE_SUPPLIER;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.layout_invite_get, null);
        }
        final PlaUserInviteVo vo = list.get(position);
        // The type is computed once per bind and captured by both click listeners, so a later
        // click reports the type this row displayed.
        final int type = typeOf(vo);
        ((TextView) convertView.findViewById(R.id.tv_invite_date)).setText(vo.getEntryDateTime());
        ((TextView) convertView.findViewById(R.id.tv_invite_entcode)).setText(
                type == TYPE_MEMBER ? "成员邀请" : type == TYPE_CUSTOMER ? "客户邀请" : "供应商邀请");
        ((TextView) convertView.findViewById(R.id.tv_invite_entdesc)).setText("邀请方：" + vo.getEnterpriseName());
        ((TextView) convertView.findViewById(R.id.tv_invite_pname)).setText(
                StringUtils.isEmpty(vo.getEntUserName()) ? "" : "邀请人：" + vo.getEntUserName());
        // INVISIBLE rather than GONE keeps the status view's space in the layout while hiding it
        // for pending invites.
        convertView.findViewById(R.id.tv_invite_status).setVisibility(View.INVISIBLE);
        // Listeners are reattached on each bind to capture this row's vo; a recycled view would
        // otherwise report the previous item.
        convertView.findViewById(R.id.btn_invite_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.acceptMethod(vo, type);
            }
        });
        convertView.findViewById(R.id.btn_invite_avoid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.refusedMethod(vo, type);
            }
        });
        return convertView;
    }
}
