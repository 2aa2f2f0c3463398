/*
 * Implements IMonitorlogBo as a pass-through: each method forwards its arguments unchanged to the
 * injected IMonitorlogDao and returns whatever that DAO returns, so all querying and persistence
 * behaviour lives in the DAO. Spring registers the class as a component and injects the DAO into
 * the field; the getter and setter expose it so a different DAO can be swapped in.
 */
package com.cyvolio.riskcontral.bo;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.dao.IMonitorlogDao;
import com.cyvolio.riskcontral.vo.Monitorlog;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MonitorlogBoImpl implements IMonitorlogBo {

	@Autowired
	private IMonitorlogDao monitorlogdao;

	public IMonitorlogDao getMonitorlogdao() {
		return monitorlogdao;
	}

	public void setMonitorlogdao(IMonitorlogDao monitorlogdao) {
		this.monitorlogdao = monitorlogdao;
	}

	public Monitorlog findMonitorlog(Monitorlog data) {
		return monitorlogdao.findMonitorlog(data);
	}

	public Monitorlog findMonitorlogById(long id) {
		return monitorlogdao.findMonitorlogById(id);
	}

	public Sheet<Monitorlog> queryMonitorlog(Monitorlog data, PagedFliper fliper) {
		return monitorlogdao.queryMonitorlog(data, fliper);
	}

	public void insertMonitorlog(Monitorlog data) {
		monitorlogdao.insertMonitorlog(data);
	}

	public void updateMonitorlog(Monitorlog data) {
		monitorlogdao.updateMonitorlog(data);
	}

	public void deleteMonitorlog(Monitorlog data) {
		monitorlogdao.deleteMonitorlog(data);
	}

	public void deleteMonitorlogByIds(long... ids) {
		monitorlogdao.deleteMonitorlogByIds(ids);
	}

	/**
	 * The where and groupby builders are passed by reference, so any change the DAO makes to their
	 * contents is visible to the caller afterwards.
	 */
	public Sheet<Monitorlog> queryMonitorlog(Monitorlog data,
			StringBuilder where, StringBuilder groupby, PagedFliper fliper) {
		return monitorlogdao.queryMonitorlog(data, where, groupby, fliper);
	}

	public int getIntAddLog(String startdate, String enddate) {
		return monitorlogdao.getIntAddLog(startdate, enddate);
	}

	public Sheet<Monitorlog> queryMonitorlogOnly(Monitorlog data,
			StringBuilder where, StringBuilder groupby, PagedFliper fliper) {
		return monitorlogdao.queryMonitorlogOnly(data, where, groupby, fliper);
	}
	/**
	 * The array goes to the DAO as is; nothing here checks it for null or emptiness.
	 */
	public void updateBatchMonitorlog(String[] sqlArray) {
		monitorlogdao.updateBatchMonitorlog(sqlArray);
	}

}
