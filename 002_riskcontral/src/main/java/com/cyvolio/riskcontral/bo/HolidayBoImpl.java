/*
 * Implements IHolidayBo as a pass-through: each method forwards its arguments unchanged to the
 * injected IHolidayDao and returns whatever the DAO returns, so all querying and persistence
 * behaviour lives in the DAO. Spring registers the class as a component and fills the DAO field by
 * injection before use; the getter and setter let other code read or replace that DAO.
 */
package com.cyvolio.riskcontral.bo;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.dao.IHolidayDao;
import com.cyvolio.riskcontral.vo.Holiday;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class HolidayBoImpl implements IHolidayBo {

	/**
	 * Every method dereferences this field, so a call made before injection, or after the setter
	 * is given null, throws NullPointerException.
	 */
	@Autowired
	private IHolidayDao holidaydao;

	public IHolidayDao getHolidaydao() {
		return holidaydao;
	}

	public void setHolidaydao(IHolidayDao holidaydao) {
		this.holidaydao = holidaydao;
	}

	public Holiday findHoliday(Holiday data) {
		return holidaydao.findHoliday(data);
	}

	public Holiday findHolidayById(long id) {
		return holidaydao.findHolidayById(id);
	}

	public Sheet<Holiday> queryHoliday(Holiday data, PagedFliper fliper) {
		return holidaydao.queryHoliday(data, fliper);
	}

	public void insertHoliday(Holiday data) {
		holidaydao.insertHoliday(data);
	}

	public void updateHoliday(Holiday data) {
		holidaydao.updateHoliday(data);
	}

	public void deleteHoliday(Holiday data) {
		holidaydao.deleteHoliday(data);
	}

	/**
	 * A call with no ids forwards an empty array, not null.
	 */
	public void deleteHolidayByIds(long... ids) {
		holidaydao.deleteHolidayByIds(ids);
	}

	public void deleteHolidayAfter(String holiday) {
		holidaydao.deleteHolidayAfter(holiday);
	}

	public void deleteHodiday(String holiday) {
		holidaydao.deleteHodiday(holiday);
	}

	public Sheet<Holiday> queryHolidayEqualDate(Holiday data,
			PagedFliper fliper) {
		return holidaydao.queryHolidayEqualDate(data, fliper);
	}

}
