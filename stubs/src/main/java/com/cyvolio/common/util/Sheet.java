package com.cyvolio.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the maker's com.cyvolio.common library: one page of rows and the count of all
 * rows that matched.
 */
public class Sheet<T> {
	/** No rows: a count of 0 and an empty list, never null. */
	@SuppressWarnings("rawtypes")
	public static final Sheet EMPTY = new Sheet(0, new ArrayList());

	private int rowcount;
	private List<T> datas;

	public Sheet(int rowcount, List<T> datas) {
		this.rowcount = rowcount;
		this.datas = datas;
	}

	public int getRowcount() {
		return rowcount;
	}

	public void setRowcount(int rowcount) {
		this.rowcount = rowcount;
	}

	public List<T> getDatas() {
		return datas;
	}

	public void setDatas(List<T> datas) {
		this.datas = datas;
	}
}
