/*
 * Shows a tree as a flat ListView: topNodes holds the rows currently visible and allNodes the full
 * node set, linked by parent ids. Each row's expand icon toggles its node. Expanding copies the
 * node's direct children from allNodes into topNodes right after it, and collapsing cuts out the
 * run of deeper rows that follows it; both then call notifyDataSetChanged so getView redraws. Both
 * lists are the caller's own objects and are changed in place. The edit text opens
 * NewItemTypeActivity with the node copied into an ItemType.
 */
package com.ixdera.xzj.ui.treeview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdera.datamanager.db.entry.ItemType;
import com.ixdera.xzj.R;
import com.ixdera.xzj.mvp.activity.item.NewItemTypeActivity;

import java.util.ArrayList;

public class TreeViewAdapter extends BaseAdapter {

	private ArrayList<TreeNode> topNodes;// topNodes是控制listview的current view的
	// allNodes是所有节点的信息，是在新建TreeNode之后就存在的。
	private ArrayList<TreeNode> allNodes;
	private LayoutInflater inflater;
	private int indentionBase;// 每一层级向右缩进多少空间
	private Context context;//加这个是为了实现跳转用
	private boolean isChose = false;//是否是选择
	
	public void setIsChose(boolean isChose) {
		this.isChose = isChose;
	}

	public TreeViewAdapter(ArrayList<TreeNode> topNodes,
			ArrayList<TreeNode> allNodes, LayoutInflater inflater,Context context) {
		this.topNodes = topNodes;
		this.allNodes = allNodes;
		this.inflater = inflater;
		this.context = context;
		// Indent step in pixels, since setPadding takes raw pixels; a level-2 row is padded by 80.
		indentionBase = 40;// 可以控制每级向右缩进的空间
	}

	public ArrayList<TreeNode> getTopNodes() {
		return topNodes;
	}

	public ArrayList<TreeNode> getAllNodes() {
		return allNodes;
	}

	@Override
	public int getCount() {
		return topNodes.size();
	}

	@Override
	public Object getItem(int position) {
		return topNodes.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions shift whenever rows are inserted or removed, so these ids do not stay stable
		// across expand and collapse.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Rows are recycled: child views are looked up once and cached in a ViewHolder stored in
		// the view's tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_itemtype, null);
			holder.homeImg = (ImageView) convertView.findViewById(R.id.homeImg);
			holder.treeText = (TextView) convertView.findViewById(R.id.treeText);
			holder.ivExpanded = (ImageView) convertView.findViewById(R.id.iv_expanded);
			holder.tvEdit = (TextView) convertView.findViewById(R.id.iv_edit);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final TreeNode element = topNodes.get(position);
		/*
		 * 控件缩进效果是用每个item布局文件中住布局控件的左边补白，
		 */
		int level = element.getLevel();
		// Example: a level-1 node with isChose set is padded by 40 * 2 = 80.
		if(isChose) {
			level++;
		}
		holder.homeImg.setPadding(indentionBase * (level),
				holder.homeImg.getPaddingTop(), holder.homeImg.getPaddingRight(),
				holder.homeImg.getPaddingBottom());
		holder.treeText.setText(element.getContentText());
		holder.treeText.setPadding(indentionBase * (level),
				holder.treeText.getPaddingTop(),
				holder.treeText.getPaddingRight(),
				holder.treeText.getPaddingBottom());
		if (element.isHasChildren() && !element.isExpanded()) {
			holder.homeImg.setImageResource(R.mipmap.app_img_tree_on_normal);
			holder.ivExpanded.setImageResource(R.mipmap.ent_img_close_normal);
			holder.homeImg.setVisibility(View.VISIBLE);
			holder.ivExpanded.setVisibility(View.VISIBLE);
		} else if (element.isHasChildren() && element.isExpanded()) {
			holder.homeImg.setImageResource(R.mipmap.app_img_tree_off_normal);
			holder.ivExpanded.setImageResource(R.mipmap.ent_img_open_normal);
			holder.homeImg.setVisibility(View.VISIBLE);
			holder.ivExpanded.setVisibility(View.VISIBLE);
		} else if (!element.isHasChildren()) {
			holder.homeImg.setImageResource(R.mipmap.app_img_tree_off_normal);
			holder.homeImg.setVisibility(View.VISIBLE);
			holder.ivExpanded.setVisibility(View.GONE);
		}
		// Runs after every branch above, so homeImg ends up hidden even when a branch made it
		// visible; only ivExpanded shows the open or closed state.
		holder.homeImg.setVisibility(View.GONE);
		holder.ivExpanded.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position was captured when the row was bound; notifyDataSetChanged rebinds the
				// rows after each toggle, so it refers to the current list.
				final TreeNode treeNode = (TreeNode) TreeViewAdapter.this
						.getItem(position);
				final ArrayList<TreeNode> topNodes = TreeViewAdapter.this
						.getTopNodes();
				ArrayList<TreeNode> allNodes = TreeViewAdapter.this
						.getAllNodes();
				if (treeNode.isHasChildren()) {
					if (treeNode.isExpanded()) {
						treeNode.setExpanded(false);
						final ArrayList<TreeNode> tmpTopNodes = new ArrayList<TreeNode>();
						// Takes consecutive rows deeper than the node and stops at the first row
						// at its level or above. For example, with the node at position 3 and
						// level 1, rows 4 and 5 at levels 2 and 3, and row 6 at level 1, only rows
						// 4 and 5 are removed.
						for (int i = position + 1; i < topNodes.size()
								&& treeNode.getLevel() < topNodes.get(i)
								.getLevel(); i++) {
							tmpTopNodes.add(topNodes.get(i));
						}
						topNodes.removeAll(tmpTopNodes);
						TreeViewAdapter.this.notifyDataSetChanged();
					} else {
						treeNode.setExpanded(true);
						// Children are inserted at position+1, position+2 and so on, in allNodes
						// order. Each is reset to collapsed and given level parent+1, so
						// grandchildren appear only when their own parent is expanded.
						int i = 1;
						for (TreeNode e : allNodes) {
							if (e.getParendId().equals(treeNode.getId())) {
								e.setExpanded(false);
								e.setLevel(treeNode.getLevel()+1);
								topNodes.add(position + i++, e);
							}
						}
						TreeViewAdapter.this.notifyDataSetChanged();
					}
				}
			}
		});
		holder.tvEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The node's own id, text, parent, remark, category code and markup flag go into the extra.
				Intent intent = new Intent(context, NewItemTypeActivity.class);
				ItemType itemType = new ItemType();
				itemType.setParentItemTypeCode(element.getParendId());
				itemType.setParentItemTypeDesc(element.getParendContent());
				itemType.setItemTypeCode(element.getId());
				itemType.setItemTypeDesc(element.getContentText());
				itemType.setCategoryDesc(element.getCategoryDesc());
				itemType.setCategoryCode(element.getCategoryCode());
				itemType.setIsMarkupRate(element.getIsMarkupRate());
				intent.putExtra("bean", itemType);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	static class ViewHolder {
		ImageView homeImg;
		TextView treeText;
		ImageView ivExpanded;
		TextView tvEdit;
	}
}
