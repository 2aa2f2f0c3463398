/*
 * Implements IMonitorlogdetailBo by forwarding each call, with its arguments unchanged, to the
 * injected IMonitorlogdetailDao and returning the DAO's result. Spring registers it as a component
 * and sets the DAO by field injection.
 */
package com.cyvolio.riskcontral.bo;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.dao.IMonitorlogdetailDao;
import com.cyvolio.riskcontral.vo.Monitorlogdetail;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class MonitorlogdetailBoImpl implements IMonitorlogdetailBo {

	/**
	 * There is no setter, so only Spring's injection sets this field; an instance built with new
	 * keeps it null, and every method then throws NullPointerException.
	 */
	@Autowired
	private IMonitorlogdetailDao monitorlogdetaildao;

	public Monitorlogdetail findMonitorlogdetail(Monitorlogdetail data) {
		return monitorlogdetaildao.findMonitorlogdetail(data);
	}

	public Monitorlogdetail findMonitorlogdetailById(long id) {
		return monitorlogdetaildao.findMonitorlogdetailById(id);
	}

	public Sheet<Monitorlogdetail> queryMonitorlogdetail(
			Monitorlogdetail data, PagedFliper fliper) {
		return monitorlogdetaildao.queryMonitorlogdetail(data, fliper);
	}

	public void insertMonitorlogdetail(Monitorlogdetail data) {
		monitorlogdetaildao.insertMonitorlogdetail(data);
	}

	public void updateMonitorlogdetail(Monitorlogdetail data) {
		monitorlogdetaildao.updateMonitorlogdetail(data);
	}

	public void deleteMonitorlogdetail(Monitorlogdetail data) {
		monitorlogdetaildao.deleteMonitorlogdetail(data);
	}

	/**
	 * A call with no arguments forwards a zero-length array, not null.
	 */
	public void deleteMonitorlogdetailByIds(long... ids) {
		monitorlogdetaildao.deleteMonitorlogdetailByIds(ids);
	}

}
