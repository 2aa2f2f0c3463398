package com.cyvolio.common.util;

/**
 * Stand-in for the maker's com.cyvolio.common library: the page asked for (numbered from 1), the
 * page size and the sort column.
 */
public class PagedFliper {
	private int pageNo = 1;
	private int pageSize = 10;
	private String sortColumn;

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public String getSortColumn() {
		return sortColumn;
	}

	public void setSortColumn(String sortColumn) {
		this.sortColumn = sortColumn;
	}

	public void setSortColumnIfEmpty(String sortColumn) {
		if (StringTools.isEmpty(this.sortColumn)) {
			this.sortColumn = sortColumn;
		}
	}

	/**
	 * MySQL's " limit offset,size" for the current page; the page number is first brought within
	 * the pages that rowcount fills.
	 */
	public String limitsql(int rowcount) {
		int pages = Math.max(1, (rowcount + pageSize - 1) / pageSize);
		pageNo = Math.min(Math.max(1, pageNo), pages);
		return " limit " + (pageNo - 1) * pageSize + "," + pageSize;
	}
}
