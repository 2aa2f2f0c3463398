/*
 * Declares the Serviceinfo operations: find one by example object or by id, a paged query
 * returning a Sheet, and insert, update and delete, including removal of several records by id.
 */
package com.cyvolio.riskcontral.bo;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Serviceinfo;

public interface IServiceinfoBo {
	public Serviceinfo findServiceinfo(Serviceinfo data);
	public Serviceinfo findServiceinfoById(long id);
	public Sheet<Serviceinfo> queryServiceinfo(Serviceinfo data,PagedFliper fliper);
	public void insertServiceinfo(Serviceinfo data);
	public void updateServiceinfo(Serviceinfo data);
	public void deleteServiceinfo(Serviceinfo data);
	public void deleteServiceinfoByIds(long... ids);
}
