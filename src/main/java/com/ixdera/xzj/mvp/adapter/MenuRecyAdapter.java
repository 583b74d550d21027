/*
 * Shows app menu entries as a RecyclerView list of icon and name, and reports row taps to a
 * MyItemClickListener. onCreateViewHolder hands the adapter's current listener to each new holder.
 * setOnItemClickListener must therefore be called before rows are created, because holders built
 * earlier keep the listener they were given.
 */
package com.ixdera.xzj.mvp.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.AppMenu;
import com.ixdera.xzj.R;
import com.ixdera.xzj.base.BaseActivity;
import com.ixdera.xzj.utils.MyItemClickListener;

import java.util.List;

public class  MenuRecyAdapter extends RecyclerView.Adapter {
    private BaseActivity activity;
    private List<AppMenu> lists;
    private MyItemClickListener mItemClickListener;

    public MenuRecyAdapter(List<AppMenu> list, BaseActivity baseActivity) {
        this.lists = list;
        this.activity = baseActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mHolder;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_recy_layout, parent, false);
        ViewHolder vh = new ViewHolder(view, mItemClickListener);
        mHolder = vh;
        return mHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AppMenu menu = lists.get(position);
        // The menu's source id is used directly as a drawable resource id.
        viewHolder.img1.setImageResource(menu.getSrcId());
        viewHolder.tv1.setText(menu.getName());
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    /**
     * Only holders created after this call receive the new listener.
     */
    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView tv1;
        ImageView img1;
        private MyItemClickListener mListener;

        public ViewHolder(View itemView, MyItemClickListener listener) {
            super(itemView);
            tv1 = (TextView) itemView.findViewById(R.id.tv_);
            img1 = (ImageView) itemView.findViewById(R.id.img_);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if(mListener != null){
                // getAdapterPosition can be RecyclerView.NO_POSITION while the adapter is
                // changing, and that value is passed on unchanged.
                mListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
