/*
 * Builds rows for the user's enterprises, one per entry of a list kept by reference, showing name,
 * code and address. The edit action opens the enterprise info screen in edit mode with that row's
 * code. Tapping an unchecked default box asks the presenter to switch the default enterprise. On
 * each bind, a row is checked when its code matches the login manager's default code.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdera.datamanager.db.entry.EnterPriceForMe;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.enterprise.EnterpriseInfoActivity;
import com.ixdera.xzj.mvp.model.login.LoginManager;
import com.ixdera.xzj.mvp.presenter.enterprise.EnterpriseListPresenter;

import java.util.List;

public class EntListAdapter extends BaseAdapter {
    private Context context;
    private List<EnterPriceForMe> list;
    private EnterpriseListPresenter entPresenter;


    public EntListAdapter(Context context, List<EnterPriceForMe> list, EnterpriseListPresenter entPresenter) {
        this.context = context;
        this.list = list;
        this.entPresenter = entPresenter;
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
        ViewHolder holder;
        View view = View.inflate(context, R.layout.layout_enterprise_list_item, null);
        // When no view is passed in, the freshly inflated one is kept and its holder is stored in
        // its tag; otherwise the holder comes from the reused view's tag.
        if (convertView == null) {
            holder = new ViewHolder(view);
            convertView = view;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EnterPriceForMe entVo = list.get(position);
        holder.tvEntName.setText(entVo.getEnterpriseDesc());
        holder.tvEntNo.setText(entVo.getEnterpriseCode());
        // Province comes before city here, and the parts are joined with no separators.
        holder.tvAddress.setText(entVo.getProvince() + entVo.getCity() + entVo.getAddress());
        // The tag is reset on every bind, so the listener opens the enterprise that a reused row
        // now shows.
        holder.tvEdit.setTag(entVo);
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnterPriceForMe entV = (EnterPriceForMe) v.getTag();
                Intent intent = new Intent(context, EnterpriseInfoActivity.class);
                intent.putExtra("isEdit", true);
                // Only the code is passed on; the info screen gets no other enterprise data from
                // here.
                intent.putExtra("entCode", entV.getEnterpriseCode());
                context.startActivity(intent);
            }
        });

        holder.ctvIsDefault.setTag(entVo);
        holder.ctvIsDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked state is read before toggling. Only tapping an unchecked row asks
                // the presenter to switch and checks it; tapping the checked one changes nothing.
                if (!holder.ctvIsDefault.isChecked()) {
                    entPresenter.switchDefaultEnterprise((EnterPriceForMe) v.getTag());
                    holder.ctvIsDefault.toggle();
                }

            }
        });

        // The row's code must be non-null because equals is called on it. This check also
        // overrides any checked state left over from a reused row. For example, if the default
        // code is A, the row with code A is checked and every other row is unchecked.
        if (entVo.getEnterpriseCode().equals(LoginManager.getInstance().getDefaultEnterpriseCode())) {
            holder.ctvIsDefault.setChecked(true);
        } else {
            holder.ctvIsDefault.setChecked(false);
        }
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.tv_ent_name)
        TextView tvEntName;
        @BindView(R.id.tv_ent_no)
        TextView tvEntNo;
        @BindView(R.id.tv_ent_address)
        TextView tvAddress;
        @BindView(R.id.ctv_ent_default)
        CheckedTextView ctvIsDefault;
        @BindView(R.id.tv_ent_edit)
        TextView tvEdit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
