/*
 * Defines find by example or id, paged query, insert, update, and delete by example or by seqids
 * for notice configuration records.
 */
package com.cyvolio.riskcontral.dao;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Noticecfg;

public interface INoticecfgDao {
	
	public Noticecfg findNoticecfg(Noticecfg data);
	
	public Noticecfg findNoticecfgById(long id);
	
	public Sheet<Noticecfg> queryNoticecfg(Noticecfg data, PagedFliper fliper);
	
	public void insertNoticecfg(Noticecfg data);

	public void updateNoticecfg(Noticecfg data);
	
	public void deleteNoticecfg(Noticecfg data);
	
	public void deleteNoticecfgByIds(long... ids);
}
