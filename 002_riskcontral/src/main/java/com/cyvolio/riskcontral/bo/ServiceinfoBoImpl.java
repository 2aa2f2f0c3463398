/*
 * Implements IServiceinfoBo as a thin layer over the injected IServiceinfoDao: each method
 * forwards its arguments unchanged and returns the DAO's result, so results for missing or
 * duplicate records depend entirely on the DAO. Spring registers it as a component and injects the
 * DAO field; the getter and setter allow it to be read or swapped.
 */
package com.cyvolio.riskcontral.bo;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.dao.IServiceinfoDao;
import com.cyvolio.riskcontral.vo.Serviceinfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ServiceinfoBoImpl implements IServiceinfoBo {

	/**
	 * Every method dereferences this field, so it must be injected or set before any call.
	 */
	@Autowired
	private IServiceinfoDao serviceinfodao;

	public IServiceinfoDao getServiceinfodao() {
		return serviceinfodao;
	}

	public void setServiceinfodao(IServiceinfoDao serviceinfodao) {
		this.serviceinfodao = serviceinfodao;
	}

	public Serviceinfo findServiceinfo(Serviceinfo data) {
		return serviceinfodao.findServiceinfo(data);
	}

	public Serviceinfo findServiceinfoById(long id) {
		return serviceinfodao.findServiceinfoById(id);
	}

	public Sheet<Serviceinfo> queryServiceinfo(Serviceinfo data,
			PagedFliper fliper) {
		return serviceinfodao.queryServiceinfo(data, fliper);
	}

	public void insertServiceinfo(Serviceinfo data) {
		serviceinfodao.insertServiceinfo(data);
	}

	public void updateServiceinfo(Serviceinfo data) {
		serviceinfodao.updateServiceinfo(data);
	}

	public void deleteServiceinfo(Serviceinfo data) {
		serviceinfodao.deleteServiceinfo(data);
	}

	/**
	 * A call with no ids passes an empty array to the DAO, not null.
	 */
	public void deleteServiceinfoByIds(long... ids) {
		serviceinfodao.deleteServiceinfoByIds(ids);
	}

}
