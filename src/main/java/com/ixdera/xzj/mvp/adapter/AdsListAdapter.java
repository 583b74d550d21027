/*
 * Builds rows for a list of delivery addresses, one per entry of the caller's list, which is kept
 * by reference. Each row shows the contact, a masked phone number, the joined address and a
 * default box. Edit opens the address detail screen in edit mode, while delete and the default box
 * go to the presenter. Select mode hides each row's action area.
 */
package com.ixdera.xzj.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixdera.datamanager.db.entry.entprise.EntAddressVo;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.enterprise.DeliveryAddressDetailActivity;
import com.ixdera.xzj.mvp.presenter.enterprise.DeliveryAddressListPresenter;

import java.util.List;

public class AdsListAdapter extends BaseAdapter {
    private Context context;
    private List<EntAddressVo> list;
    private DeliveryAddressListPresenter adsPresenter;
    /**
     * When true, each row's action area is hidden; only the four-argument constructor sets it.
     */
    private boolean isSelect = false;

    public AdsListAdapter(Context context, List<EntAddressVo> list, DeliveryAddressListPresenter adsPresenter) {
        this.context = context;
        this.list = list;
        this.adsPresenter = adsPresenter;
    }

    public AdsListAdapter(Context context, List<EntAddressVo> list, DeliveryAddressListPresenter adsPresenter, boolean isSelect) {
        this.context = context;
        this.list = list;
        this.adsPresenter = adsPresenter;
        this.isSelect = isSelect;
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
        View view = View.inflate(context, R.layout.item_ads_layout, null);
        // A passed-in row view is reused, and its holder is taken from the tag stored when that
        // view was first built.
        if (convertView == null) {
            holder = new ViewHolder(view);
            convertView = view;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        EntAddressVo ads = list.get(position);
        holder.tvName.setText(ads.getLinkPerson());
        // Masks the middle four digits of any eleven-digit run, for example 12345678901 becomes
        // 123****8901; a number with fewer than eleven consecutive digits is shown unchanged. The
        // mobile value must be non-null.
        holder.tvTel.setText(ads.getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        // Province, city, county and detail are joined with no separator.
        holder.tvDetail.setText(ads.getProvince() + ads.getCity() + ads.getCounty() + ads.getDetailAddress());

        // The default flag must be non-null, and only the exact string Y counts as default.
        if (ads.getIsDefault().equals("Y")) {
            holder.ctvIs.setChecked(true);
        } else {
            holder.ctvIs.setChecked(false);
        }
        if (isSelect) {
            holder.rlAct.setVisibility(View.GONE);
        }

        // Each listener reads its address from the view's tag, which is reset on every bind, so a
        // reused row acts on the address it now shows.
        holder.tvEdit.setTag(ads);
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DeliveryAddressDetailActivity.class);
                intent.putExtra("isEdit", true);
                intent.putExtra("adsVo", (EntAddressVo) v.getTag());
                context.startActivity(intent);
            }
        });

        holder.tvDel.setTag(ads);
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EntAddressVo vo = (EntAddressVo) v.getTag();
                adsPresenter.delAds(vo.getDeliveryAddressId());
            }
        });

        holder.ctvIs.setTag(ads);
        holder.ctvIs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is toggled first, then its new state is written into the shared list
                // entry as Y or N before the presenter is asked to save it.
                holder.ctvIs.toggle();
                EntAddressVo vo = (EntAddressVo) v.getTag();

                if (holder.ctvIs.isChecked()) {
                    vo.setIsDefault("Y");
                } else {
                    vo.setIsDefault("N");
                }
                adsPresenter.editAds(vo);
            }
        });

        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.ads_name_tv)
        TextView tvName;
        @BindView(R.id.ads_tel_tv)
        TextView tvTel;
        @BindView(R.id.ads_detail_tv)
        TextView tvDetail;
        @BindView(R.id.ads_checkTv)
        CheckedTextView ctvIs;
        @BindView(R.id.ads_del_tv)
        TextView tvDel;
        @BindView(R.id.ads_edit_tv)
        TextView tvEdit;
        @BindView(R.id.rl_act)
        RelativeLayout rlAct;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
