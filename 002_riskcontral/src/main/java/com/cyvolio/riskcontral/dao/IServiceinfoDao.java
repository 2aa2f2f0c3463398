/*
 * Defines lookup by example or by id, paged query, insert, update, and delete by example or by a
 * list of seqids for serviceinfo records.
 */
package com.cyvolio.riskcontral.dao;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Serviceinfo;

public interface IServiceinfoDao {
	
	public Serviceinfo findServiceinfo(Serviceinfo data);
	
	public Serviceinfo findServiceinfoById(long id);
	
	public Sheet<Serviceinfo> queryServiceinfo(Serviceinfo data, PagedFliper fliper);
	
	public void insertServiceinfo(Serviceinfo data);

	public void updateServiceinfo(Serviceinfo data);
	
	public void deleteServiceinfo(Serviceinfo data);
	
	public void deleteServiceinfoByIds(long... ids);
}
