/*
 * Backs the service configuration pages: paged querying, validated save or update, import by
 * seqid, edit-page prefill from a request parameter, bulk delete, and lookup data for drop-downs.
 * Form data is read with findBean and pushed back with mergeBean. Results reach the user through
 * alertJS, and the action methods all return an empty string. The save path checks the time fields
 * before any facade call and sets the isnew flag from what changed. The list, map and option
 * getters run a fresh query on each call, so their fields hold only the latest result.
 */
package com.cyvolio.riskcontral.web.model;

import com.cyvolio.common.util.DatetimeUtil;
import com.cyvolio.common.util.FunRef;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Noticecfg;
import com.cyvolio.riskcontral.vo.Serviceinfo;
import com.cyvolio.riskcontral.vo.Libclassd;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import org.apache.log4j.Logger;

@FunRef(value = "riskcontral_serviceinfo")
public class ServiceinfoManagedBean extends BaseManagedBean implements Serializable{
	private final static Logger logger = Logger.getLogger(ServiceinfoManagedBean.class);
	
	private static final long serialVersionUID = -2699885066305252345L;
	
	/**
	 * Seqid text of the service to import; importService passes it to Long.parseLong, so it must
	 * be digits only.
	 */
	private String importId = "";
	
	/**
	 * 格式为用【，】分割。方便前台处理数据。
	 */
	private String techMenStr = "";
	
	/**
	 * 所有的人员信息列表。用于配置处理相关技术人员工号用。
	 */
	private List<Noticecfg> techMen = new ArrayList<Noticecfg>();
	
	/**
	 * 当前的所有人员信息列表。用于显示当前技术人员。
	 */
	private List<Noticecfg> curTechMen = new ArrayList<Noticecfg>();
	
	/**
	 * 所有的配置列表
	 */
	private List<Serviceinfo> allService = new ArrayList<Serviceinfo>();
	
	/**
	 * 技术人员一的信息下拉框
	 */
	private SelectItem[] noticeItem;
	
	/**
	 * One option per notifier with inuse "1", valued by noticeno and labelled by noticename; a
	 * null data list gives an empty array.
	 */
	public SelectItem[] getNoticeItem() {
		Noticecfg data = new Noticecfg();
		data.setInuse("1");
		Sheet<Noticecfg> sheet = facade.queryNoticecfg(data, null);
		List<Noticecfg> list = sheet.getDatas();
		if (list != null) {
			noticeItem = new SelectItem[list.size()];
	        for (int i = 0; i < list.size(); ++i) {
	            noticeItem[i] = new SelectItem(list.get(i).getNoticeno(),
	                    list.get(i).getNoticename());
	        }
		} else {
            noticeItem = new SelectItem[0];
        }
		
		return noticeItem;
	}

	/**
	 * 获取所有的人员信息列表。
	 * @return
	 */
	public List<Noticecfg> getTechMen() {
		Noticecfg data = new Noticecfg();
		data.setInuse("1");
		Sheet<Noticecfg> sheet = facade.queryNoticecfg(data, null);
		// Each call clears the current list and then replaces it with the query result.
		techMen.clear();
		// A zero row count swaps in a new empty list instead of using getDatas.
		if (sheet.getRowcount() > 0) {
			techMen = sheet.getDatas();
		} else {
			techMen = new ArrayList<Noticecfg>();
		}
		
		return techMen;
	}

	/**
	 * 设置所有的人员信息列表。
	 * @param techMen
	 */
	public void setTechMen(List<Noticecfg> techMen) {
		this.techMen = techMen;
	}


	/**
	 * Runs the same in-use notifier query as getTechMen but keeps only the first row, so the list
	 * holds at most one entry.
	 */
	public List<Noticecfg> getCurTechMen() {
		Noticecfg data = new Noticecfg();
		data.setInuse("1");
		Sheet<Noticecfg> sheet = facade.queryNoticecfg(data, null);
		curTechMen.clear();
		if (sheet.getRowcount() > 0) {
			List<Noticecfg> dataList = sheet.getDatas();
			curTechMen.add(dataList.get(0));
		} else {
			curTechMen = new ArrayList<Noticecfg>();
		}
		
		return curTechMen;
	}

	public void setCurTechMen(List<Noticecfg> curTechMen) {
		this.curTechMen = curTechMen;
	}


	public void setAllService(List<Serviceinfo> allService) {
		this.allService = allService;
	}

	public String getImportId() {
		return importId;
	}

	public void setImportId(String importId) {
		this.importId = importId;
	}
	
	public String getTechMenStr() {
		return techMenStr;
	}

	public void setTechMenStr(String techMenStr) {
		this.techMenStr = techMenStr;
	}

	/**
	 * 查询所有的数据
	 * @return
	 */
	public List<Serviceinfo> getAllService() {
		Serviceinfo data = new Serviceinfo();
		Sheet<Serviceinfo> sheet = facade.queryServiceinfo(data, null);
		allService.clear();
		// An empty Serviceinfo is the filter, and a zero row count yields a new empty list rather
		// than the sheet's data.
		if (sheet.getRowcount() > 0) {
			allService = sheet.getDatas();
		} else {
			allService = new ArrayList<Serviceinfo>();
		}
		
		return allService;
	}        
	
	/**
	 * 查询
	 */
	public String getQueryserviceinfo () {
		this.authenticateRun();
		logger.info("queryServiceinfo-----start at time : " + new Date());
		Serviceinfo data = this.findBean(Serviceinfo.class,"serviceinfo");
		PagedFliper fliper = this.getFliper();
		// Default order is serviceno descending when the page has not chosen a sort column.
		fliper.setSortColumnIfEmpty("serviceno desc");
		
		Sheet<Serviceinfo> sheet = facade.queryServiceinfo(data, fliper);
		
		mergePagedDataModel(sheet, fliper);
		logger.info("queryServiceinfo-----end at time : " + new Date());
		return "";
	}
	
	/**
	 * 保存或更新
	 */
	public String saveOrUpdateService() {
		logger.info("saveOrUpdateService------start at time: " + new Date());
	
		this.authenticateEdit();
		Serviceinfo serviceinfo = this.findBean(Serviceinfo.class);
		
		//首先进行校验。
		String handleType = serviceinfo.getHandletype();
		logger.info("handletype=" + handleType);
		// A missing handletype becomes empty. Only the exact word save, after trimming, takes the
		// insert branch; anything else, including nothing, takes the update branch.
		if(isEmpty(handleType)){
			handleType = "";
		}
		//首次运行时间
		if (isNotEmpty(serviceinfo.getFirsttime())) {
			if (!validateDate(serviceinfo.getFirsttime())) {
				alertJS("首次运行时间格式必须为[yyyy-MM-dd HH:mm:ss]");
				return "";
			}
		}
		//结束时间
		if (isNotEmpty(serviceinfo.getEndtime())) {
			if (!validateDate(serviceinfo.getEndtime())) {
				alertJS("结束时间格式必须为[yyyy-MM-dd HH:mm:ss]");
				return "";
			}
		}
		//开始忽略时间和结束忽略时间必须成对配置，否则视为配置有误。
		if (isNotEmpty(serviceinfo.getIgnorestarttime()) && isNotEmpty(serviceinfo.getIgnoreendtime())) {
			// Both ignore times must parse with the full pattern. A start equal to the end passes,
			// since only a start strictly after the end is rejected.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
			try
			{
				if (df.parse(serviceinfo.getIgnorestarttime()).after(df.parse(serviceinfo.getIgnoreendtime()))) {
					alertJS("忽略起始时间比结束时间晚，请重新配置");
					return "";
				}
			}
			catch (ParseException e)
			{
				alertJS("忽略起始时间或结束时间格式有误，必须为[yyyy-MM-dd HH:mm:ss]");
				return "";
			}
		}else if(!isEmpty(serviceinfo.getIgnoreendtime()) || !isEmpty(serviceinfo.getIgnorestarttime())){
			alertJS("忽略起始时间和结束时间必须成对配置，请重新配置");
			return "";
		}
		String userlogo = this.currentUserLogo();
		
		if(handleType.trim().equals("save")){
			String serviceno = serviceinfo.getServiceno();
			logger.info("saveOrUpdateService-----save the serviceno is : " + serviceno);
			Serviceinfo data = new Serviceinfo();
			data.setServiceno(serviceno);
			
			// Save refuses a serviceno for which findServiceinfo already returns a row.
			if (facade.findServiceinfo(data) != null) {
				alertJS("输入的服务编号[" + serviceno + "]已经存在，请重新输入");
				return "";
			}
		
			//刚开始记录，所以为1。 
			serviceinfo.setIsnew("1");
			serviceinfo.setEditby(userlogo);
			serviceinfo.setEdittime(DatetimeUtil.now());
			
			facade.insertServiceinfo(serviceinfo);
			
		}else{
			logger.info("saveOrUpdateService-----modify the serviceno is : " + serviceinfo.getServiceno());
			Serviceinfo queryServiceinfo = new Serviceinfo();
			queryServiceinfo.setServiceno(serviceinfo.getServiceno());
			
			// The stored row is needed both to confirm the service exists and to supply the seqid
			// copied onto the submitted bean.
			Serviceinfo dataServiceinfo = facade.findServiceinfo(queryServiceinfo);
			if (dataServiceinfo == null) {
				alertJS("对应的服务编号[" + serviceinfo.getServiceno() + "]，不存在，无法修改");
				return "";
			}

			// isnew starts at 2 and becomes 1 if endtime changed or inuse went from 0 to 1.
			// Example: stored endtime empty and new one set gives 1. Equal endtimes with inuse 1
			// before and after gives 2. Equal endtimes with inuse going 0 to 1 gives 1.
			serviceinfo.setIsnew("2");
			
			//结束时间发生改变
			String oldEndtime = dataServiceinfo.getEndtime();
			String newEndtime = serviceinfo.getEndtime();
			// An empty stored endtime counts as changed only when the new one is non-empty;
			// otherwise the two strings are compared exactly.
			if (isEmpty(oldEndtime) ? isNotEmpty(newEndtime) : !oldEndtime.equals(newEndtime)) {
				serviceinfo.setIsnew("1");
			} else {
				serviceinfo.setIsnew("2");
			}

			String oldInuse = dataServiceinfo.getInuse();
			String newInuse = serviceinfo.getInuse();
			//是否启用之前为禁用，之后更改为启用。
			if (oldInuse.equals("0") && newInuse.equals("1")) {
				serviceinfo.setIsnew("1");
			}
				
			serviceinfo.setEditby(userlogo);
			serviceinfo.setEdittime(DatetimeUtil.now());
			// The update targets the row found by serviceno, whatever seqid the form carried.
			serviceinfo.setSeqid(dataServiceinfo.getSeqid());
			
			facade.updateServiceinfo(serviceinfo);
		}

		// Reached only when every check passed and the facade call returned; each failing path
		// returns earlier and skips mergeBean.
		this.mergeBean(new Serviceinfo());
		
		this.alertJS("保存成功");
		return "";
	}
	
	
	/**
	 * 时间格式校验。
	 * 
	 * @param strInputDate
	 * @return
	 */
	boolean validateDate(String strInputDate) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
		Date inputDate = new Date();
		try {
			inputDate = simpleDateFormat.parse(strInputDate);
			// Parsing alone is lenient, so the parsed date is formatted back and must match the
			// input exactly. An out-of-range day rolls into the next month, and a single-digit
			// hour comes back zero-padded; both then fail. A null or unparseable value throws, and
			// the method returns false.
			return simpleDateFormat.format(inputDate).equals(strInputDate);
		} catch (Exception e) {
			logger.error("时间格式错误：" + e.getMessage());
			return false;
		}
	}
	
	
	/**
	 * 通过seqid获取通知编号。拼接返回给页面。
	 * 
	 * @return
	 */
	public String getNoticeStrBySeqid(String seqidString) {
		logger.info("get noticeno by seqid start at time : " + new Date());
		// Example: for input "3,,7", where seqids 3 and 7 have noticeno A and B, the result is
		// "A,B,". The empty piece is skipped, and each found noticeno is followed by a comma. A
		// seqid with no row is logged and left out.
		StringBuilder sb = new StringBuilder();
		if (isNotEmpty(seqidString)) {
			String[] ids = seqidString.split(",");
			for (int i = 0; i < ids.length; i++) {
				String seqid = ids[i];
				logger.info("配置的人员信息的seqid为：" + seqid);
				if (isNotEmpty(seqid)) {
					// If a piece is not a number, the parse error is logged and the lookup still
					// runs with id 0.
					long id = 0;
					try {
						id = Long.parseLong(seqid);
					} catch (Exception e) {
						logger.error("seqid转化失败： " + e.getMessage());
					}
					Noticecfg data = facade.findNoticecfgById(id);
					if (data == null) {
						logger.error("seqid[" + seqid + "]的配置人员信息不存在");
					} else {
						sb.append(data.getNoticeno()).append(",");
					}
				}
			}
		}

		logger.info("get noticeno by seqid end at time : " + new Date());

		return sb.toString();
	}
	
	
	/**
	 * 导入服务信息。
	 * @return
	 */
	public String importService() {
		this.authenticateAdd();
		logger.info("importService----start at time : " + new Date());
		logger.info("需要导入的服务的seqid为：" + importId);
		// An empty importId is rejected here, before it is parsed.
		if (isEmpty(importId)) {
			alertJS("需要导入的服务的seqid为[" + importId + "]错误");
			return "";
		}
		Serviceinfo data = facade.findServiceinfoById(Long.parseLong(importId));
		if (data == null) {
			alertJS("导入的配置[" + importId + "]不存在");
			return "";
		}
		// On success the found row goes to mergeBean, and no alert is shown on this path.
		this.mergeBean(data);
		
		return "";
	}

	/**
	 * 前台进入修改页面时候，页面回显。
	 * @return
	 */
	public String getImportServiceinfo() {
		this.authenticateRun();
		ExternalContext externalContext = FacesContext.getCurrentInstance().getExternalContext();
		Map<String, String> hrefMap = externalContext.getRequestParameterMap();
		logger.info("请求页面时的参数为：" + hrefMap);
		
		// The service number comes from the editserviceno request parameter. When it is absent or
		// no service matches, nothing is merged and the method returns quietly.
		String serviceno = hrefMap.get("editserviceno");
		logger.info("getImportServiceinfo-----serviceno: " + serviceno);
		//查询数据库，进行页面填充。
		if (isNotEmpty(serviceno)) {
			Serviceinfo data = new Serviceinfo();
			data.setServiceno(serviceno);
			data = facade.findServiceinfo(data);
			if (data != null) {
				this.mergeBean(data);
			}
		}
		
		return "";
	}

	
	/**
	 * 删除
	 */
	public String deleteSome() {
		logger.info("delete serviceinfo start at time : " + new Date());
		this.authenticateDel();
		// A failure while reading the ids or deleting is logged and shown as an alert. The list is
		// queried again either way.
		try {
			long[] ids = super.findParamSeqids();
			facade.deleteServiceinfoByIds(ids);
			alertJS("删除成功");
		} catch (Exception e) {
			logger.error("删除服务失败："+ e.getMessage());
			alertJS("删除失败");
		}
		this.getQueryserviceinfo();
		logger.info("delete serviceinfo end at time : " + new Date());
		return "";
	}
	
	/** 
	 * 服务分类的编号=Map<String,String>
	 */
	private Map<String,String> servicetypeMap;
	
	/**
	 * 服务分类的SelectItem[]
	 */
	private SelectItem[] servicetypeItem;
	
	/**
	 * 获取服务分类
	 * @return
	 */
	public Map<String, String> getServicetypeMap() {
		// Maps itemno to itemname for each servicetype classification row. A Hashtable rejects
		// null keys and values, so every row needs both, and a repeated itemno keeps the last
		// itemname.
		List<Libclassd> list = monitorFacade.getLibclassdByClassNo("servicetype");
		servicetypeMap = new Hashtable<String, String>();
		for (Libclassd data : list) {
			servicetypeMap.put(data.getItemno(), data.getItemname());
		}
		
		return servicetypeMap;
	}
	/**
	 * 获取服务分类
	 * @return
	 */
	public SelectItem[] getServicetypeItem() {

		// The same servicetype rows as ordered options; a null list yields an empty array here.
		List<Libclassd> list = monitorFacade.getLibclassdByClassNo("servicetype");
		if (list != null) {
			servicetypeItem = new SelectItem[list.size()];
	        for (int i = 0; i < list.size(); ++i) {
	            servicetypeItem[i] = new SelectItem(list.get(i).getItemno(),
	                    list.get(i).getItemname());
	        }
		} else {
            servicetypeItem = new SelectItem[0];
        }
		
		
		return servicetypeItem;
	}
	
	/** 
	 * 是否新增的编号=Map<String,String>
	 */
	private Map<String,String> isnewMap;
	
	/**
	 * 是否新增的SelectItem[]
	 */
	private SelectItem[] isnewItem;
	
	/**
	 * 获取是否新增
	 * @return
	 */
	public Map<String, String> getIsnewMap() {
		// Built the same way as getServicetypeMap, over the isnew classification rows.
		List<Libclassd> list = monitorFacade.getLibclassdByClassNo("isnew");
		isnewMap = new Hashtable<String, String>();
		for (Libclassd data : list) {
			isnewMap.put(data.getItemno(), data.getItemname());
		}
		
		return isnewMap;
	}

	/**
	 * 获取是否新增
	 * @return
	 */
	public SelectItem[] getIsnewItem() {

		// Options follow list order, with itemno as value and itemname as label; a null list gives
		// an empty array.
		List<Libclassd> list = monitorFacade.getLibclassdByClassNo("isnew");
		if (list != null) {
			isnewItem = new SelectItem[list.size()];
	        for (int i = 0; i < list.size(); ++i) {
	        	isnewItem[i] = new SelectItem(list.get(i).getItemno(),
	                    list.get(i).getItemname());
	        }
		} else {
            isnewItem = new SelectItem[0];
        }
		
		
		return isnewItem;
	}

}
