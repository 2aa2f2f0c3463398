/*
 * Declares the holiday operations: find one by example object or by id, two paged queries
 * returning a Sheet, insert, update, and deletion by object, by several ids or by a holiday
 * string.
 */
package com.cyvolio.riskcontral.bo;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Holiday;

public interface IHolidayBo {
	public Holiday findHoliday(Holiday data);
	public Holiday findHolidayById(long id);
	public Sheet<Holiday> queryHoliday(Holiday data,PagedFliper fliper);
	public void insertHoliday(Holiday data);
	public void updateHoliday(Holiday data);
	public void deleteHoliday(Holiday data);
	public void deleteHolidayByIds(long... ids);
	public void deleteHolidayAfter(String holiday);
	public void deleteHodiday(String holiday);
	public Sheet<Holiday> queryHolidayEqualDate(Holiday data,PagedFliper fliper);
}
