/*
 * Declares the Noticelog operations: lookup by example object or id, a paged query returning a
 * Sheet, and insert, update and delete, the last also by several ids.
 */
package com.cyvolio.riskcontral.bo;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Noticelog;

public interface INoticelogBo {
	public Noticelog findNoticelog(Noticelog data);
	public Noticelog findNoticelogById(long id);
	public Sheet<Noticelog> queryNoticelog(Noticelog data,PagedFliper fliper);
	public void insertNoticelog(Noticelog data);
	public void updateNoticelog(Noticelog data);
	public void deleteNoticelog(Noticelog data);
	public void deleteNoticelogByIds(long... ids);
}
