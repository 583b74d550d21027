/*
 * Turns the TreeNode under a tapped or long-pressed row of a TreeViewAdapter list into an ItemType
 * and hands it to the optional OnClickItemTypeListener. Both handlers copy the node's codes,
 * texts, category fields and markup flag through setItemType. Only the short tap also copies
 * hasChildren, and only the long press also passes the raw node. With no listener set, taps do
 * nothing.
 */
package com.ixdera.xzj.ui.treeview;

import android.view.View;
import android.widget.AdapterView;

import com.ixdera.datamanager.db.entry.ItemType;

public class TreeViewItemClickListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private TreeViewAdapter treeViewAdapter;
	private OnClickItemTypeListener listener;

	public TreeViewItemClickListener(TreeViewAdapter treeViewAdapter, OnClickItemTypeListener listener) {
		this.treeViewAdapter = treeViewAdapter;
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final TreeNode treeNode = (TreeNode) treeViewAdapter.getItem(position);
		treeViewAdapter.getTopNodes();
		treeViewAdapter.getAllNodes();
		ItemType itemType = new ItemType();
		itemType.setItemTypeCode(treeNode.getId());
		itemType.setItemTypeDesc(treeNode.getContentText());
		setItemType(treeNode, itemType);
		itemType.isHasChildren = treeNode.isHasChildren();
		if(listener != null) {
			listener.onItemClick(itemType);
		}
	}


	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		final TreeNode treeNode = (TreeNode) treeViewAdapter.getItem(position);
		treeViewAdapter.getTopNodes();
		treeViewAdapter.getAllNodes();
		ItemType itemType = new ItemType();
		setItemType(treeNode, itemType);
		if(listener != null) {
			listener.onItemLongClick(itemType, treeNode);
		}
		// Returning true consumes the long press, so the list does not also deliver an item click.
		return true;
	}

	/**
	 * The node's id becomes the item type code and its parendId the parent code; onItemClick sets
	 * the code and text before calling here, and this call writes the same values again.
	 */
	private void setItemType(final TreeNode treeNode, ItemType itemType) {
		itemType.setParentItemTypeCode(treeNode.getParendId());
		itemType.setParentItemTypeDesc(treeNode.getParendContent());
		itemType.setItemTypeCode(treeNode.getId());
		itemType.setItemTypeDesc(treeNode.getContentText());
		itemType.setCategoryCode(treeNode.getCategoryCode());
		itemType.setCategoryDesc(treeNode.getCategoryDesc());
		itemType.setIsMarkupRate(treeNode.getIsMarkupRate());
	}


	public interface OnClickItemTypeListener {
		void onItemClick(ItemType itemType);
		void onItemLongClick(ItemType itemType, TreeNode treeNode);
	}
}
