/*
 * Defines data access for holiday records: lookup by example or id, filtered paged queries,
 * insert, update, and several kinds of delete.
 */
package com.cyvolio.riskcontral.dao;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Holiday;

public interface IHolidayDao {
	
	public Holiday findHoliday(Holiday data);
	
	public Holiday findHolidayById(long id);
	
	public Sheet<Holiday> queryHoliday(Holiday data, PagedFliper fliper);
	
	public void insertHoliday(Holiday data);

	public void updateHoliday(Holiday data);
	
	public void deleteHoliday(Holiday data);
	
	public void deleteHolidayByIds(long... ids);
	
	/**
	 * In the implementation, this removes holidays dated on or after the value, while
	 * deleteHodiday removes only that exact date.
	 */
	public void deleteHolidayAfter(String time) ;
	
	public void deleteHodiday(String time) ;
	
	public Sheet<Holiday> queryHolidayEqualDate(Holiday data, PagedFliper fliper);
}
