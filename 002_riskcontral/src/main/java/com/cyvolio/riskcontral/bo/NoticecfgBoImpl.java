/*
 * Implements INoticecfgBo by passing every call straight through to the injected INoticecfgDao and
 * returning its result, with no checks or changes of its own. Spring creates it as a component;
 * the DAO arrives by field injection, and the getter and setter allow it to be read or replaced
 * afterwards.
 */
package com.cyvolio.riskcontral.bo;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.dao.INoticecfgDao;
import com.cyvolio.riskcontral.vo.Noticecfg;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NoticecfgBoImpl implements INoticecfgBo {

	@Autowired
	private INoticecfgDao noticecfgdao;

	public INoticecfgDao getNoticecfgdao() {
		return noticecfgdao;
	}

	public void setNoticecfgdao(INoticecfgDao noticecfgdao) {
		this.noticecfgdao = noticecfgdao;
	}

	public Noticecfg findNoticecfg(Noticecfg data) {
		return noticecfgdao.findNoticecfg(data);
	}

	public Noticecfg findNoticecfgById(long id) {
		return noticecfgdao.findNoticecfgById(id);
	}

	public Sheet<Noticecfg> queryNoticecfg(Noticecfg data, PagedFliper fliper) {
		return noticecfgdao.queryNoticecfg(data, fliper);
	}

	public void insertNoticecfg(Noticecfg data) {
		noticecfgdao.insertNoticecfg(data);
	}

	public void updateNoticecfg(Noticecfg data) {
		noticecfgdao.updateNoticecfg(data);
	}

	public void deleteNoticecfg(Noticecfg data) {
		noticecfgdao.deleteNoticecfg(data);
	}

	/**
	 * Calling with no ids hands the DAO an empty array rather than null.
	 */
	public void deleteNoticecfgByIds(long... ids) {
		noticecfgdao.deleteNoticecfgByIds(ids);
	}

}
