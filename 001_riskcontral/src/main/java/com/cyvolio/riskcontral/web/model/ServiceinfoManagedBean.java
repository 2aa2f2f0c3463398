/*
 * Backs the service configuration pages. It covers paged queries, saving a new or changed service
 * after its time fields pass validation, loading a service into the form by seqid or by a service
 * number from the request, batch deletion, and lookup getters. The notifier, service-type and
 * isnew lookups are rebuilt from the facade on every call, as select items or code-to-name maps.
 * saveOrUpdateService chooses insert or update from the bean's handletype. On update it sets isnew
 * to 1 when the end time changes or the service is switched back into use.
 */
package com.cyvolio.riskcontral.web.model;

import com.cyvolio.common.util.DatetimeUtil;
import com.cyvolio.common.util.FunRef;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.vo.Libclassd;
import com.cyvolio.riskcontral.vo.Noticecfg;
import com.cyvolio.riskcontral.vo.Serviceinfo;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import org.apache.log4j.Logger;

@FunRef("riskcontral_serviceinfo")
public class ServiceinfoManagedBean extends BaseManagedBean implements Serializable{
	private static final Logger logger = Logger.getLogger(ServiceinfoManagedBean.class);
	private static final long serialVersionUID = -2699885066305252345L;
	private Map<String,String> servicetypeMap;
	private SelectItem[] servicetypeItem;
	private Map<String,String> isnewMap;
	private SelectItem[] isnewItem;
	/**
	 * Holds the seqid text of the service to load into the form; importService refuses to run
	 * while it is empty.
	 */
	private String importId="";
	private String techMenStr="";
	/**
	 * The stored search text becomes the servicename criterion in getAllService.
	 */
	private String vagueServiceName ="";
	private List<Noticecfg> techMen = new ArrayList<Noticecfg>();
	private List<Noticecfg> curTechMen = new ArrayList<Noticecfg>();
	private List<Serviceinfo> allService = new ArrayList<Serviceinfo>();
	private SelectItem[] noticeItem;
	
	/**
	 * Select items use the notifier number as value and its name as label, built only from
	 * notifiers flagged in use; a null list gives an empty array.
	 */
	public SelectItem[] getNoticeItem() {
		Noticecfg noticecfg = new Noticecfg();
		noticecfg.setInuse("1");
		Sheet<Noticecfg> sheet=this.facade.queryNoticecfg(noticecfg, null);
		List<Noticecfg> noticeList=sheet.getDatas();
		if (noticeList==null){
			noticeItem=new SelectItem[0];
		}
		else{
			noticeItem=new SelectItem[noticeList.size()];
			for(int i=0;i<noticeList.size();i++)
			{
				noticeItem[i]=new SelectItem( noticeList.get(i).getNoticeno() , noticeList.get(i).getNoticename());
			}
		}

		return noticeItem;//返回他的实际项
	}
	
	/**
	 * 功能：获取告警人员
	 * */
	public List<Noticecfg> getTechMen(){
		Noticecfg noticecfg = new Noticecfg();
		noticecfg.setInuse("1");
		Sheet<Noticecfg> sheet=this.facade.queryNoticecfg(noticecfg, null);
		techMen.clear();
		// The list is cleared before it is replaced. When there are no rows it becomes a
		// fresh empty list, never null.
		if(sheet.getRowcount()>0)
			techMen = sheet.getDatas();
		else
			techMen = new ArrayList<Noticecfg>();
		
		return techMen;
	}
	
	public void setTechMen(List<Noticecfg> techMen) {
		this.techMen = techMen;
	}
	
	/**
	 * 功能：获取当前告警人员
	 * */
	public List<Noticecfg> getCurTechMen(){
		Noticecfg noticecfg = new Noticecfg();
		noticecfg.setInuse("1");
		Sheet<Noticecfg> sheet=this.facade.queryNoticecfg(noticecfg, null);
		curTechMen.clear();
		if(sheet.getRowcount()>0){
			List<Noticecfg> list = sheet.getDatas();
			curTechMen.add(list.get(0));
		}
		else
			curTechMen = new ArrayList<Noticecfg>();
		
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
	
	public String getVagueServiceName() {
		return vagueServiceName;
	}

	public void setVagueServiceName(String vagueServiceName) {
		this.vagueServiceName = vagueServiceName;
	}
	
	public String getTechMenStr() {
		return techMenStr;
	}

	public void setTechMenStr(String techMenStr) {
		this.techMenStr = techMenStr;
	}

	/**
	 * 功能：根据服务名查询所有服务
	 * */
	public List<Serviceinfo> getAllService(){
		Serviceinfo serviceinfo = new Serviceinfo();
		serviceinfo.setServicename(vagueServiceName);
		Sheet<Serviceinfo> sheet=this.facade.queryServiceinfo(serviceinfo, null);
		// The list is emptied and then replaced by the query's own list when rows exist, or by a
		// new empty list otherwise.
		allService.clear();
		if(sheet.getRowcount()>0)
			allService = sheet.getDatas();
		else
			allService = new ArrayList<Serviceinfo>();
		
		return allService;
	}
	
	public String getQueryserviceinfo(){
		authenticateRun();
		logger.info("queryServiceinfo-----start at time : "+new Date());

		Serviceinfo serviceinfo =this.findBean(Serviceinfo.class, "serviceinfo");

		PagedFliper fliper = getFliper();
		// Service numbers sort descending unless the user has already picked a sort column.
		fliper.setSortColumnIfEmpty("serviceno desc");
		Sheet<Serviceinfo> sheet=this.facade.queryServiceinfo(serviceinfo, fliper);
		this.mergePagedDataModel(sheet,fliper);
		logger.info("queryServiceinfo-----end at time : "+new Date());
		return "";
	}
	
	public String saveOrUpdateService(){
		logger.info("saveOrUpdateService------start at time: "+new Date());
		authenticateEdit();
		Serviceinfo serviceinfo =findBean(Serviceinfo.class);

		String handletype=serviceinfo.getHandletype();
		logger.info("handletype="+handletype);
		// A null or empty handletype becomes the empty string, so the trim below is safe. Anything
		// other than "save" after trimming, including empty, takes the update path.
		if(isEmpty(handletype)){
			handletype="";
		}
		
		//校验一下时间的格式
		if(isNotEmpty(serviceinfo.getFirsttime()) && !validateDate(serviceinfo.getFirsttime())){
			alertJS("\u9996\u6b21\u8fd0\u884c\u65f6\u95f4\u683c\u5f0f\u5fc5\u987b\u4e3a[yyyy-MM-dd HH:mm:ss]");
			return "";
		}
		if(isNotEmpty(serviceinfo.getEndtime()) && !validateDate(serviceinfo.getEndtime())){
			alertJS("\u7ed3\u675f\u65f6\u95f4\u683c\u5f0f\u5fc5\u987b\u4e3a[yyyy-MM-dd HH:mm:ss]");
			return "";
		}
		// Both ignore times must be present. They are read with a plain parse rather than
		// validateDate, so an out-of-range field rolls over instead of being refused. A start
		// equal to the end is allowed; only a start strictly after the end is rejected.
		if(isNotEmpty(serviceinfo.getIgnorestarttime()) && isNotEmpty(serviceinfo.getIgnoreendtime()) ){
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //设置日期格式 
			try{
				//如果忽略起始时间比忽略终止时间晚，那么就提示用户，时间有误重新配置
				if(df.parse(serviceinfo.getIgnorestarttime()).after(df.parse(serviceinfo.getIgnoreendtime()))){
					alertJS("\u5ffd\u7565\u8d77\u59cb\u65f6\u95f4\u6bd4\u7ed3\u675f\u65f6\u95f4\u665a\uff0c\u8bf7\u91cd\u65b0\u914d\u7f6e");
					return "";
				}
			}catch(ParseException e){
				alertJS("\u5ffd\u7565\u8d77\u59cb\u65f6\u95f4\u6216\u7ed3\u675f\u65f6\u95f4\u683c\u5f0f\u6709\u8bef\uff0c\u5fc5\u987b\u4e3a[yyyy-MM-dd HH:mm:ss]");
				return "";
			}
		}else if(!isEmpty(serviceinfo.getIgnoreendtime()) || !isEmpty(serviceinfo.getIgnorestarttime())){
			alertJS("\u5ffd\u7565\u8d77\u59cb\u65f6\u95f4\u548c\u7ed3\u675f\u65f6\u95f4\u5fc5\u987b\u6210\u5bf9\u914d\u7f6e\uff0c\u8bf7\u91cd\u65b0\u914d\u7f6e");
			return "";
		}
		
		String userlogo=currentUserLogo();
		
		// A new service is refused if its number already exists. Otherwise it is stored with isnew
		// 1 and stamped with the current user and time.
		if(handletype.trim().equals("save")){
			String serviceno=serviceinfo.getServiceno();
			logger.info("saveOrUpdateService-----save the serviceno is : "+serviceno);
			Serviceinfo data = new Serviceinfo();
			data.setServiceno(serviceno);
			if(facade.findServiceinfo(data) != null){
				alertJS("\u8f93\u5165\u7684\u670d\u52a1\u7f16\u53f7["+serviceno+"]\u5df2\u7ecf\u5b58\u5728\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
				return "";
			}
			serviceinfo.setIsnew("1");
			serviceinfo.setEditby(userlogo);
			serviceinfo.setEdittime(DatetimeUtil.now());
			facade.insertServiceinfo(serviceinfo);
		}else{
			logger.info("saveOrUpdateService-----modify the serviceno is : "+serviceinfo.getServiceno());
			Serviceinfo queryServiceinfo = new Serviceinfo();
			queryServiceinfo.setServiceno(serviceinfo.getServiceno());
			Serviceinfo dataServiceinfo = facade.findServiceinfo(queryServiceinfo);
			if(dataServiceinfo == null){
				alertJS("\u5bf9\u5e94\u7684\u670d\u52a1\u7f16\u53f7["+serviceinfo.getServiceno()+"]\uff0c\u4e0d\u5b58\u5728\uff0c\u65e0\u6cd5\u4fee\u6539");
				return "";
			}
			
			/**
			 * 判断修改后的服务信息的 isnew 等于1 还是2，如果是1 那么就重置所有日志
			 */
			serviceinfo.setIsnew("2");//默认为2，不重置日志
			//判断 服务结束时间是否发生了变化
			String oldEndtime = dataServiceinfo.getEndtime();
			String newEndtime = serviceinfo.getEndtime();
			// Worked cases for the end-time check: old empty and new filled gives 1, both empty
			// gives 2, and equal non-empty values give 2. Any other change of a non-empty old
			// value gives 1.
			if(isEmpty(oldEndtime) ? isNotEmpty(newEndtime) : !oldEndtime.equals(newEndtime)){
				serviceinfo.setIsnew("1");//重置日志
			}//end if
			else{
				serviceinfo.setIsnew("2");//不重置日志
			}
			//判断 inuse修改前后是否发生了变化
			String oldInuse = dataServiceinfo.getInuse();
			String newInuse = serviceinfo.getInuse();
			// A switch from "0" to "1" forces isnew to 1 even when the end time is unchanged. A
			// switch the other way leaves whatever the end-time check chose.
			if(oldInuse.equals("0")&&newInuse.equals("1")){//变成可用重置日志
				serviceinfo.setIsnew("1");
			}//end if
			
			serviceinfo.setEditby(userlogo);
			serviceinfo.setEdittime(DatetimeUtil.now());
			// The seqid is copied from the stored row found by service number, so the update hits
			// that row whatever seqid the form carries.
			serviceinfo.setSeqid(dataServiceinfo.getSeqid());
			facade.updateServiceinfo(serviceinfo);
		}
		// After a save the form is cleared and a success alert is shown; the list is not reloaded
		// here.
		mergeBean(new Serviceinfo());
		alertJS("\u4fdd\u5b58\u6210\u529f");
		return "";
	}
	
	/**
	 * Returns true only if the text parses with the full date-time pattern and formats back to the
	 * same text, so a field out of its range or trailing text is refused.
	 */
	boolean validateDate(String date){
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //设置日期格式 
		Date firstStartDate = new Date();
		try{
			firstStartDate = simpleDateFormat.parse(date);
			// The round trip catches lenient rollover: text with hour 25 parses into the next day
			// but formats back differently, so the method returns false.
			return simpleDateFormat.format(firstStartDate).equals(date);
		}catch(Exception e){
			logger.error("\u65f6\u95f4\u683c\u5f0f\u9519\u8bef\uff1a"+e.getMessage());
			return false;
		}
	}
	
	/**
	 * 从配置信息中获取配置的人员信息，生成告警人员的信息
	 * @param seqidString
	 * @return
	 */
	public String getNoticeStrBySeqid(String seqidString){
		logger.info("get noticeno by seqid start at time : "+new Date());
		StringBuilder resultBuilder = new StringBuilder();
		if(isNotEmpty(seqidString)){
			// Pieces are not trimmed, so a piece with spaces fails the parse. Empty pieces, as in
			// "3,,7", are skipped. Each found notifier number is followed by a comma, so the
			// result ends with a trailing comma.
			String[] splits = seqidString.split(",");
			for(int i=0;i < splits.length; i++){
				String noticeseq = splits[i];
				logger.info("\u914d\u7f6e\u7684\u4eba\u5458\u4fe1\u606f\u7684seqid\u4e3a\uff1a"+noticeseq);
				if(isNotEmpty(noticeseq)){
					//通过seqid查库 获取告警人员详细信息
					long seqid = 0;//先保存起来
					try{
						// If the parse fails, the error is logged and the lookup still runs with
						// seqid 0.
						seqid = Long.parseLong(noticeseq);
					}catch(Exception e){
						logger.error("seqid\u8f6c\u5316\u5931\u8d25\uff1a "+e.getMessage());
					}
					Noticecfg noticecfg = this.facade.findNoticecfgById(seqid);
					// A seqid with no matching notifier is logged and left out of the result
					// rather than stopping the loop.
					if(noticecfg == null){
						logger.error("seqid["+noticeseq+"]\u7684\u914d\u7f6e\u4eba\u5458\u4fe1\u606f\u4e0d\u5b58\u5728");
					}else{
						resultBuilder.append(noticecfg.getNoticeno()).append(",");
					}
				}
			}//end for
		}//end if
		logger.info("get noticeno by seqid end at time : "+new Date());
		return resultBuilder.toString();
	}
	
	
	
	public String importService(){
		authenticateAdd();
		logger.info("importService----start at time : "+new Date());
		logger.info("\u9700\u8981\u5bfc\u5165\u7684\u670d\u52a1\u7684seqid\u4e3a\uff1a"+importId);
		if(isEmpty(importId)){
			alertJS("\u9700\u8981\u5bfc\u5165\u7684\u670d\u52a1\u7684seqid\u4e3a["+importId+"]\u9519\u8bef");
			return "";
		}
		// A non-numeric importId makes Long.parseLong throw NumberFormatException, since only
		// emptiness is checked above.
		Serviceinfo data=facade.findServiceinfoById(Long.parseLong(importId));
		if(data==null){
			alertJS("\u5bfc\u5165\u7684\u914d\u7f6e["+importId+"]\u4e0d\u5b58\u5728");
			return "";
		} 
		// The found record is merged into the form bean, so the page shows its fields ready to
		// edit or save under a new number.
		mergeBean(data);//导入数据
		return "";
	}
	
	public String getImportServiceinfo(){
		authenticateRun();
		Map<String, String> hrefMap = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		logger.info("\u8bf7\u6c42\u9875\u9762\u65f6\u7684\u53c2\u6570\u4e3a\uff1a"+hrefMap);
		// The service number comes from the editserviceno request parameter. A missing value or no
		// matching service leaves the form as it was.
		String serviceno = hrefMap.get("editserviceno");
		logger.info("getImportServiceinfo-----serviceno: "+serviceno);
		if(isNotEmpty(serviceno)){
			Serviceinfo serviceinfo = new Serviceinfo();
			serviceinfo.setServiceno(serviceno);
			Serviceinfo data = facade.findServiceinfo(serviceinfo);
			if(data!=null){
				mergeBean(data);
			}
		}
		return "";
	}
	
	
	public String deleteSome(){
		//删除服务配置
		logger.info("delete serviceinfo start at time : "+new Date());
		authenticateDel();
		// Any failure while reading ids or deleting is logged and shown as a failure alert. The
		// list is reloaded in both cases.
		try{
			long[] seqids = findParamSeqids();
			facade.deleteServiceinfoByIds(seqids);
			alertJS("\u5220\u9664\u6210\u529f");
		}catch(Exception e){
			logger.error("\u5220\u9664\u670d\u52a1\u5931\u8d25\uff1a"+e.getMessage());
			alertJS("\u5220\u9664\u5931\u8d25");
		}
		getQueryserviceinfo();
		logger.info("delete serviceinfo end at time : "+new Date());
		return "";
	}
	
	
	
	@SuppressWarnings("rawtypes")
	public Map<String,String> getServicetypeMap() {
		// The map goes from servicetype item code to item name and is rebuilt from the code table
		// on every call.
		List<Libclassd> list=this.facade.getLibclassdByClassNo("servicetype");
		servicetypeMap=new Hashtable <String,String>();
		for(Libclassd data:list){
			servicetypeMap.put(data.getItemno(), data.getItemname());
		}
		return servicetypeMap;
	}
	@SuppressWarnings("rawtypes")
	public SelectItem[] getServicetypeItem() {
		List<Libclassd> list=this.facade.getLibclassdByClassNo("servicetype");
		// A null code list gives an empty array; otherwise each item pairs the code as value with
		// the name as label.
		if (list==null){
			servicetypeItem=new SelectItem[0];
		}
		else{
			servicetypeItem=new SelectItem[list.size()];
			for(int i=0;i<list.size();i++)
			{
				servicetypeItem[i]=new SelectItem( list.get(i).getItemno() , list.get(i).getItemname());
			}
		}

		return servicetypeItem;//返回他的实际项
	}
	
	
	@SuppressWarnings("rawtypes")
	public Map<String,String> getIsnewMap() {
		// The isnew codes are loaded the same way as service types, giving the labels for the "1"
		// and "2" values set during save.
		List<Libclassd> list=this.facade.getLibclassdByClassNo("isnew");
		isnewMap=new Hashtable <String,String>();
		for(Libclassd data:list){
			isnewMap.put(data.getItemno(), data.getItemname());
		}
		return isnewMap;
	}
	@SuppressWarnings("rawtypes")
	public SelectItem[] getIsnewItem() {
		List<Libclassd> list=this.facade.getLibclassdByClassNo("isnew");
		if (list==null){
			isnewItem=new SelectItem[0];
		}
		else{
			isnewItem=new SelectItem[list.size()];
			for(int i=0;i<list.size();i++)
			{
				isnewItem[i]=new SelectItem( list.get(i).getItemno() , list.get(i).getItemname());
			}
		}
		return isnewItem;//返回他的实际项
	}
	
}
