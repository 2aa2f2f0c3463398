/*
 * Gives callers one object through which they reach the holiday, monitor log, monitor log detail,
 * notice config, notice log, service info and Libclassd business objects. Each method passes its
 * arguments unchanged to the matching business object and returns that object's result. It adds no
 * checks or conversion of its own. The seven collaborators are set by Spring field injection, so
 * an instance works only when Spring creates it. IFacade hands out such an instance from its own
 * context.
 */
package com.cyvolio.riskcontral.facade;

import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.bo.IHolidayBo;
import com.cyvolio.riskcontral.bo.ILibclassdBo;
import com.cyvolio.riskcontral.bo.IMonitorlogBo;
import com.cyvolio.riskcontral.bo.IMonitorlogdetailBo;
import com.cyvolio.riskcontral.bo.INoticecfgBo;
import com.cyvolio.riskcontral.bo.INoticelogBo;
import com.cyvolio.riskcontral.bo.IServiceinfoBo;
import com.cyvolio.riskcontral.vo.Holiday;
import com.cyvolio.riskcontral.vo.Libclassd;
import com.cyvolio.riskcontral.vo.Monitorlog;
import com.cyvolio.riskcontral.vo.Monitorlogdetail;
import com.cyvolio.riskcontral.vo.Noticecfg;
import com.cyvolio.riskcontral.vo.Noticelog;
import com.cyvolio.riskcontral.vo.Serviceinfo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class FacadeImpl implements IFacade {
	/**
	 * Field injection only happens on beans Spring builds; in an instance made with new these
	 * references stay null and every forwarding method throws NullPointerException.
	 */
	@Autowired
	private IHolidayBo holidaybo;

	@Autowired
	private IMonitorlogBo monitorlogbo;

	@Autowired
	private INoticecfgBo noticecfgbo;

	@Autowired
	private INoticelogBo noticelogbo;

	@Autowired
	private IServiceinfoBo serviceinfobo;

	@Autowired
	private IMonitorlogdetailBo monitorlogdetailbo;

	/**
	 * Backs the Libclassd group of methods directly below, which come ahead of the other entities
	 * here but last in IFacade.
	 */
	@Autowired
	private ILibclassdBo libclassdBo;
	
	@Override
	public Libclassd getLibclassdById(long seqid) {
		return libclassdBo.getLibclassdById(seqid);
	}

	@Override
	public Libclassd findLibclassd(Libclassd data) {
		return libclassdBo.findLibclassd(data);
	}

	@Override
	public void insertLibclassd(Libclassd data) {
		libclassdBo.insertLibclassd(data);
	}

	@Override
	public void updateLibclassd(Libclassd data) {
		libclassdBo.updateLibclassd(data);
	}

	@Override
	public void deleteLibclassdById(long... seqids) {
		// The varargs ids reach the business object as one array; calling with no ids passes an
		// empty array, not null.
		libclassdBo.deleteLibclassdById(seqids);
	}

	@Override
	public void deleteLibclassd(Libclassd data) {
		libclassdBo.deleteLibclassd(data);
	}

	@Override
	public Sheet<Libclassd> queryLibclassd(Libclassd data, PagedFliper pFliper) {
		// Filtering and paging both happen in the business object; a null pFliper is passed along
		// as is, with no default page applied here.
		return libclassdBo.queryLibclassd(data, pFliper);
	}

	@Override
	public List<Libclassd> getLibclassdByClassNo(String classno) {
		// Returns a plain List with no total count or paging, unlike the Sheet-returning query
		// methods.
		return libclassdBo.getLibclassdByClassNo(classno);
	}

	@Override
	public Holiday findHoliday(Holiday data) {
		return holidaybo.findHoliday(data);
	}

	@Override
	public Holiday findHolidayById(long id) {
		return holidaybo.findHolidayById(id);
	}

	@Override
	public Sheet<Holiday> queryHoliday(Holiday data, PagedFliper pFliper) {
		return holidaybo.queryHoliday(data, pFliper);
	}

	@Override
	public void insertHoliday(Holiday data) {
		holidaybo.insertHoliday(data);
	}

	@Override
	public void updateHoliday(Holiday data) {
		holidaybo.updateHoliday(data);
	}

	@Override
	public void deleteHoliday(Holiday data) {
		holidaybo.deleteHoliday(data);
	}

	@Override
	public void deleteHolidayByIds(long... ids) {
		// Like every ByIds method here, the id array is handed over without checking for
		// duplicates or emptiness.
		holidaybo.deleteHolidayByIds(ids);
	}

	@Override
	public Monitorlog findMonitorlog(Monitorlog data) {
		return monitorlogbo.findMonitorlog(data);
	}

	@Override
	public Monitorlog findMonitorlogById(long id) {
		return monitorlogbo.findMonitorlogById(id);
	}

	@Override
	public Sheet<Monitorlog> queryMonitorlog(Monitorlog data, PagedFliper pFliper) {
		return monitorlogbo.queryMonitorlog(data, pFliper);
	}

	@Override
	public void insertMonitorlog(Monitorlog data) {
		monitorlogbo.insertMonitorlog(data);
	}

	@Override
	public void updateMonitorlog(Monitorlog data) {
		monitorlogbo.updateMonitorlog(data);
	}

	@Override
	public void deleteMonitorlog(Monitorlog data) {
		monitorlogbo.deleteMonitorlog(data);
	}

	@Override
	public void deleteMonitorlogByIds(long... ids) {
		monitorlogbo.deleteMonitorlogByIds(ids);
	}

	@Override
	public Noticecfg findNoticecfg(Noticecfg data) {
		return noticecfgbo.findNoticecfg(data);
	}

	@Override
	public Noticecfg findNoticecfgById(long id) {
		return noticecfgbo.findNoticecfgById(id);
	}

	@Override
	public Sheet<Noticecfg> queryNoticecfg(Noticecfg data, PagedFliper pFliper) {
		return noticecfgbo.queryNoticecfg(data, pFliper);
	}

	@Override
	public void insertNoticecfg(Noticecfg data) {
		noticecfgbo.insertNoticecfg(data);
	}

	@Override
	public void updateNoticecfg(Noticecfg data) {
		noticecfgbo.updateNoticecfg(data);
	}

	@Override
	public void deleteNoticecfg(Noticecfg data) {
		noticecfgbo.deleteNoticecfg(data);
	}

	@Override
	public void deleteNoticecfgByIds(long... ids) {
		noticecfgbo.deleteNoticecfgByIds(ids);
	}

	@Override
	public Noticelog findNoticelog(Noticelog data) {
		return noticelogbo.findNoticelog(data);
	}

	@Override
	public Noticelog findNoticelogById(long id) {
		return noticelogbo.findNoticelogById(id);
	}

	@Override
	public Sheet<Noticelog> queryNoticelog(Noticelog data, PagedFliper pFliper) {
		return noticelogbo.queryNoticelog(data, pFliper);
	}

	@Override
	public void insertNoticelog(Noticelog data) {
		noticelogbo.insertNoticelog(data);
	}

	@Override
	public void updateNoticelog(Noticelog data) {
		noticelogbo.updateNoticelog(data);
	}

	@Override
	public void deleteNoticelog(Noticelog data) {
		noticelogbo.deleteNoticelog(data);
	}

	@Override
	public void deleteNoticelogByIds(long... ids) {
		noticelogbo.deleteNoticelogByIds(ids);
	}

	@Override
	public Serviceinfo findServiceinfo(Serviceinfo data) {
		return serviceinfobo.findServiceinfo(data);
	}

	@Override
	public Serviceinfo findServiceinfoById(long id) {
		return serviceinfobo.findServiceinfoById(id);
	}

	@Override
	public Sheet<Serviceinfo> queryServiceinfo(Serviceinfo data, PagedFliper pFliper) {
		// The probe and pager go through untouched, so which fields filter and how they match is
		// set entirely below this layer.
		return serviceinfobo.queryServiceinfo(data, pFliper);
	}

	@Override
	public void insertServiceinfo(Serviceinfo data) {
		serviceinfobo.insertServiceinfo(data);
	}

	@Override
	public void updateServiceinfo(Serviceinfo data) {
		serviceinfobo.updateServiceinfo(data);
	}

	@Override
	public void deleteServiceinfo(Serviceinfo data) {
		serviceinfobo.deleteServiceinfo(data);
	}

	@Override
	public void deleteServiceinfoByIds(long... ids) {
		serviceinfobo.deleteServiceinfoByIds(ids);
	}

	@Override
	public void deleteHolidayAfter(String holiday) {
		// Takes the holiday as a string, not an id or probe object, and does not parse or validate
		// it before handing it on.
		holidaybo.deleteHolidayAfter(holiday);
	}

	@Override
	public void deleteHodiday(String holiday) {
		// Reaches a separate business method from deleteHolidayAfter above even though both take
		// only a holiday string, so callers must pick the right one by name.
		holidaybo.deleteHodiday(holiday);
	}

	@Override
	public Sheet<Monitorlog> queryMonitorlog(Monitorlog monitorlog, StringBuilder whereAdd, StringBuilder groupbyAdd, PagedFliper pFliper) {
		// The whereAdd and groupbyAdd builders are passed by reference, so the business object
		// works on the caller's own mutable builders.
		return monitorlogbo.queryMonitorlog(monitorlog, whereAdd, groupbyAdd, pFliper);
	}

	@Override
	public Sheet<Holiday> queryHolidayEqualDate(Holiday holiday, PagedFliper pFliper) {
		return holidaybo.queryHolidayEqualDate(holiday, pFliper);
	}

	@Override
	public int getIntAddLog(String starttime, String endtime) {
		// Returns the int computed by the monitor log business object for the starttime and
		// endtime strings; neither string is parsed or checked here.
		return monitorlogbo.getIntAddLog(starttime, endtime);
	}

	@Override
	public Sheet<Monitorlog> queryMonitorlogOnly(Monitorlog monitorlog, StringBuilder whereAdd, StringBuilder groupbyAdd,
			PagedFliper pFliper) {
		// Same parameters as the builder-based queryMonitorlog overload but routed to a different
		// business method, so the two are not interchangeable.
		return monitorlogbo.queryMonitorlogOnly(monitorlog, whereAdd, groupbyAdd, pFliper);
	}

	@Override
	public void updateBatchMonitorlog(String[] sqls) {
		// The array of SQL strings is forwarded as is; nothing here checks it for null, emptiness
		// or content.
		monitorlogbo.updateBatchMonitorlog(sqls);
	}

	@Override
	public void deleteMonitorlogdetail(Monitorlogdetail data) {
		// The monitor log detail methods, from here to the end, offer the same find, query,
		// insert, update and delete set as the other entities, all routed to monitorlogdetailbo.
		monitorlogdetailbo.deleteMonitorlogdetail(data);
	}

	@Override
	public void deleteMonitorlogdetailByIds(long... ids) {
		monitorlogdetailbo.deleteMonitorlogdetailByIds(ids);
	}

	@Override
	public Monitorlogdetail findMonitorlogdetail(Monitorlogdetail data) {
		return monitorlogdetailbo.findMonitorlogdetail(data);
	}

	@Override
	public Monitorlogdetail findMonitorlogdetailById(long id) {
		return monitorlogdetailbo.findMonitorlogdetailById(id);
	}

	@Override
	public void insertMonitorlogdetail(Monitorlogdetail data) {
		monitorlogdetailbo.insertMonitorlogdetail(data);
	}

	@Override
	public Sheet<Monitorlogdetail> queryMonitorlogdetail(Monitorlogdetail data, PagedFliper pFliper) {
		return monitorlogdetailbo.queryMonitorlogdetail(data, pFliper);
	}

	@Override
	public void updateMonitorlogdetail(Monitorlogdetail data) {
		// Last of the detail group; as with the other update methods, the whole data object is
		// passed on and the business object decides which row and fields change.
		monitorlogdetailbo.updateMonitorlogdetail(data);
	}
	
}
