/*
 * Implements INoticelogBo by handing each call, arguments untouched, to the injected INoticelogDao
 * and returning what it gives back, so behaviour on empty or missing data is decided there. Spring
 * builds it as a component and injects the DAO into the field; the accessor pair lets code inspect
 * or replace it.
 */
package com.cyvolio.riskcontral.bo;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.dao.INoticelogDao;
import com.cyvolio.riskcontral.vo.Noticelog;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NoticelogBoImpl implements INoticelogBo {

	@Autowired
	private INoticelogDao noticelogdao;

	public INoticelogDao getNoticelogdao() {
		return noticelogdao;
	}

	public void setNoticelogdao(INoticelogDao noticelogdao) {
		this.noticelogdao = noticelogdao;
	}

	public Noticelog findNoticelog(Noticelog data) {
		return noticelogdao.findNoticelog(data);
	}

	public Noticelog findNoticelogById(long id) {
		return noticelogdao.findNoticelogById(id);
	}

	public Sheet<Noticelog> queryNoticelog(Noticelog data, PagedFliper fliper) {
		return noticelogdao.queryNoticelog(data, fliper);
	}

	public void insertNoticelog(Noticelog data) {
		noticelogdao.insertNoticelog(data);
	}

	public void updateNoticelog(Noticelog data) {
		noticelogdao.updateNoticelog(data);
	}

	public void deleteNoticelog(Noticelog data) {
		noticelogdao.deleteNoticelog(data);
	}

	/**
	 * With no arguments the varargs parameter is an empty array, which is forwarded as is.
	 */
	public void deleteNoticelogByIds(long... ids) {
		noticelogdao.deleteNoticelogByIds(ids);
	}

}
