/*
 * Maps noticecfg rows to Noticecfg objects using only inherited JdbcBaseDao operations. It
 * supports lookup by example or by seqid, paged search through findPagedObjects with no extra
 * condition, and deletes either by example or by a list of ids with the table named explicitly.
 */
package com.cyvolio.riskcontral.dao;

import com.cyvolio.common.dao.JdbcBaseDao;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Noticecfg;

import org.springframework.stereotype.Component;

@Component
public class NoticecfgDaoImpl extends JdbcBaseDao implements INoticecfgDao{

	@Override
	public Noticecfg findNoticecfg(Noticecfg data) {
		return this.findObjectByCondition(data);
	}
	
	@Override
	public Noticecfg findNoticecfgById(long id) {
		// The probe sets only seqid before it is handed to findObject.
		Noticecfg data = new Noticecfg();
		data.setSeqid(id);
	    return this.findObject(data);
	}

	@Override
	public Sheet<Noticecfg> queryNoticecfg(Noticecfg data, PagedFliper fliper) {
	    // A null second argument means no extra condition beyond what findPagedObjects takes from
	    // the probe.
	    return this.findPagedObjects(data,null, fliper);
	}

	@Override
	public void insertNoticecfg(Noticecfg data) {
		this.saveObject(data);
	}

	@Override
	public void updateNoticecfg(Noticecfg data) {
		this.updateObject(data);
	}
	
	@Override
    public void deleteNoticecfg(Noticecfg data){
		this.deleteObject(data);
	}

	@Override
	public void deleteNoticecfgByIds(long... ids) {
		this.deleteObject("noticecfg", ids);
		
	}
}
