/*
 * Holds one row of a flattened tree: display text, nesting level, its own id and its parent's id,
 * plus the child and expanded flags that TreeViewAdapter reads to draw icons and to insert or
 * remove rows. Children are found by matching another node's parendId against this node's id, not
 * through object references, so the ids alone link the tree. Optional classification fields (code,
 * category code and description, markup flag) are filled by the longer constructors or by setters,
 * and the click listeners copy them out into ItemType or EntOrg objects. Equality depends on the
 * id alone.
 */
package com.ixdera.xzj.ui.treeview;

public class TreeNode {

	private String contentText;// 节点内容
	/**
	 * Display depth; TreeViewAdapter multiplies it by its indent step and overwrites it with
	 * parent level plus one whenever the parent is expanded.
	 */
	private int level;// 节点层级----从0开始
	private String id;// 节点的id
	/**
	 * Must be non-null for every node in the adapter's full list, because expanding any node calls
	 * equals on this value directly.
	 */
	private String parendId;// 父节点的ID号
	private String parendContent;  //父项的介绍
	private boolean hasChildren;// 是否有子节点
	/**
	 * The adapter changes this flag only on the node that was clicked and on the direct children
	 * it inserts; deeper rows removed on collapse keep whatever value they had.
	 */
	private boolean isExpanded;// 是否展开
	private String code;//分类代码
	private String categoryCode;// 分类专用code
	private String categoryDesc;//分类描述
	private String isMarkupRate;//项目分类专用
	public static final int TOP_LEVEL=0;// top层的元素的level
	public static final String NO_PARENT="-1";// 没有父节点
	
	
	public String getCategoryDesc() {
		return categoryDesc;
	}

	public void setCategoryDesc(String categoryDesc) {
		this.categoryDesc = categoryDesc;
	}

	public String getParendContent() {
		return parendContent;
	}

	public void setParendContent(String parendContent) {
		this.parendContent = parendContent;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public boolean isExpanded() {
		return isExpanded;
	}

	public void setExpanded(boolean isExpanded) {
		this.isExpanded = isExpanded;
	}

	public String getContentText() {
		return contentText;
	}

	public void setContentText(String contentText) {
		this.contentText = contentText;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getParendId() {
		return parendId;
	}

	public void setParendId(String parendId) {
		this.parendId = parendId;
	}

	public boolean isHasChildren() {
		return hasChildren;
	}

	public void setHasChildren(boolean hasChildren) {
		this.hasChildren = hasChildren;
	}

	/**
	 * Shortest form: code, parendContent, categoryDesc and the other optional fields stay null.
	 */
	public TreeNode(String contentText, int level, String id, 
			String parendId, boolean hasChildren, boolean isExpanded) {
		super();
		this.contentText = contentText;
		this.level = level;
		this.id = id;
		this.parendId = parendId;
		this.hasChildren = hasChildren;
		this.isExpanded = isExpanded;
	}

	public TreeNode(String contentText, int level, String id, String code,
			String parendId, boolean hasChildren, boolean isExpanded) {
		super();
		this.contentText = contentText;
		this.level = level;
		this.id = id;
		this.code = code;
		this.parendId = parendId;
		this.hasChildren = hasChildren;
		this.isExpanded = isExpanded;
	}

	public TreeNode(String contentText, int level, String id, String code,
			String parendId, String parendContent, boolean hasChildren,
			boolean isExpanded) {
		super();
		this.contentText = contentText;
		this.level = level;
		this.id = id;
		this.code = code;
		this.parendId = parendId;
		this.parendContent = parendContent;
		this.hasChildren = hasChildren;
		this.isExpanded = isExpanded;
	}

	public TreeNode(String contentText, int level, String id, String code,
			String parendId, String parendContent, String categoryDesc, boolean hasChildren,
			boolean isExpanded) {
		super();
		this.contentText = contentText;
		this.level = level;
		this.id = id;
		this.code = code;
		this.parendId = parendId;
		this.parendContent = parendContent;
		this.categoryDesc = categoryDesc;
		this.hasChildren = hasChildren;
		this.isExpanded = isExpanded;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getIsMarkupRate() {
		return isMarkupRate;
	}

	public void setIsMarkupRate(String isMarkupRate) {
		this.isMarkupRate = isMarkupRate;
	}


	/**
	 * Nodes with the same id are equal, so the adapter's removeAll on collapse also drops any
	 * visible row that shares an id with a removed descendant; id must be non-null when compared,
	 * and anything that is not a TreeNode falls back to identity.
	 */
	@Override
	public boolean equals(Object o) {
		if(o instanceof TreeNode){
			TreeNode bean=(TreeNode)o;
			//只要ID相同就是同一条记录
			return id.equals(bean.getId());
		}
		return super.equals(o);
	}

}
