/*
 * Turns the TreeNode under a tapped or long-pressed row into an EntOrg and passes it to the
 * optional OnClickOrgListener. Both handlers copy the same fields: id, code, text, parent id,
 * parent text and the child flag. The category and markup fields are not carried over. Nothing
 * happens when no listener is set.
 */
package com.ixdera.xzj.ui.treeview;

import android.view.View;
import android.widget.AdapterView;

import com.ixdera.datamanager.db.entry.entprise.EntOrg;

public class TreeViewOrgClickListener implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private TreeViewAdapter treeViewAdapter;
	private OnClickOrgListener listener;

	public TreeViewOrgClickListener(TreeViewAdapter treeViewAdapter, OnClickOrgListener listener) {
		this.treeViewAdapter = treeViewAdapter;
		this.listener = listener;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final TreeNode treeNode = (TreeNode) treeViewAdapter.getItem(position);
		treeViewAdapter.getTopNodes();
		treeViewAdapter.getAllNodes();
		// The node id maps to the org id and the node's code to the org code, which stays null
		// unless the node was built or set with a code.
		EntOrg entOrg =new EntOrg();
		entOrg.setOrgId(treeNode.getId());
		entOrg.setOrgCode(treeNode.getCode());
		entOrg.setOrgDesc(treeNode.getContentText());
		entOrg.setParentOrgId(treeNode.getParendId());
		entOrg.setParentOrgDesc(treeNode.getParendContent());
		entOrg.isHasChildren = treeNode.isHasChildren();
		if(listener != null){
			listener.onItemClick(entOrg);
		}
	}


	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		final TreeNode treeNode = (TreeNode) treeViewAdapter.getItem(position);
		treeViewAdapter.getTopNodes();
		treeViewAdapter.getAllNodes();
		EntOrg entOrg =new EntOrg();
		entOrg.setOrgId(treeNode.getId());
		entOrg.setOrgCode(treeNode.getCode());
		entOrg.setOrgDesc(treeNode.getContentText());
		entOrg.setParentOrgId(treeNode.getParendId());
		entOrg.setParentOrgDesc(treeNode.getParendContent());
		entOrg.isHasChildren = treeNode.isHasChildren();
		if(listener != null) {
			listener.onItemLongClick(entOrg);
		}
		// True consumes the long press, so no item click follows it.
		return true;
	}

	public interface OnClickOrgListener{
		void onItemClick(EntOrg entOrg);
		void onItemLongClick(EntOrg entOrg);
	}


}
