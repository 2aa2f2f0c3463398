/*
 * Maintains the holiday calendar for one selected year through the shared facade. It lists the
 * stored holidays as one string, and it generates weekends and festivals from a start date to the
 * end of that year. It also adds, edits or deletes single dates. The generator walks a Calendar
 * one day at a time and collects Holiday records in a map keyed by yyyy-MM-dd. It then deletes
 * stored holidays from the start date on, inserts the map and refreshes the list. curYear and
 * curBigWeek are page state that the generator reads. add and edit read the form bean named
 * "holiday".
 */
package com.cyvolio.riskcontral.web.model;

import com.cyvolio.common.util.FunRef;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.riskcontral.util.AllHolidayOfYear;
import com.cyvolio.riskcontral.vo.Holiday;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.model.SelectItem;

import org.apache.log4j.Logger;

@FunRef("riskcontral_holiday")
public class HolidayManagedBean extends BaseManagedBean{

	private static final Logger logger = Logger.getLogger(HolidayManagedBean.class); 
	
	/**
	 * Year that listing and generation work on; the constructor sets it to the current year.
	 */
	private int curYear;
	/** 当前为否大星期 */
	private boolean curBigWeek = false;
	/** 所有的节假日*/
	private String allholidays = "";
	/** 年度列表*/
	private List<SelectItem> yearlist = new ArrayList<SelectItem>();
	
	
	
	public int getCurYear() {
		return curYear;
	}

	public void setCurYear(int curYear) {
		this.curYear = curYear;
	}



	public boolean isCurBigWeek() {
		return curBigWeek;
	}



	public void setCurBigWeek(boolean curBigWeek) {
		this.curBigWeek = curBigWeek;
	}



	public String getAllholidays() {
		return allholidays;
	}



	public void setAllholidays(String allholidays) {
		this.allholidays = allholidays;
	}



	public List<SelectItem> getYearlist() {
		return yearlist;
	}



	public void setYearlist(List<SelectItem> yearlist) {
		this.yearlist = yearlist;
	}

	/**
	 * For current year N, offers the strings N-1, N and N+1, each used as both value and label.
	 */
	public HolidayManagedBean() {
		this.curYear = Calendar.getInstance().get(Calendar.YEAR);
		yearlist.clear();
		yearlist.add(new SelectItem(curYear-1+"",curYear-1+""));
		yearlist.add(new SelectItem(curYear+"",curYear+""));
		yearlist.add(new SelectItem(curYear+1+"",curYear+1+""));
	}

	/**
	 * 查询节假日列表
	 */
	public String getQueryHolidayList(){
		// Named as a getter, so a page expression reading queryHolidayList runs this query; it
		// always returns an empty string.
		authenticateRun();
		Holiday condition = new Holiday();
		// Passes January 1 of curYear as the condition date and no fliper.
		condition.setDate(curYear+"-01-01");
		Sheet<Holiday> sheet = facade.queryHoliday(condition, null);
		List<Holiday> holidays = sheet.getDatas();
		// Builds "date:name," for each holiday, leaving a trailing comma; an empty result gives
		// "".
		StringBuilder all = new StringBuilder("");
		for(Holiday holiday : holidays){
			all.append(holiday.getDate()).append(":").append(holiday.getName()).append(",");
		}
		allholidays = all.toString();
		return "";
	}
	
	
	/**
	 * 生成今天以后的所有节假日
	 */
	public String createAllHolidayAfterToday(){

		authenticateAdd();
		

		// Keyed by date, so a later put on the same day replaces an earlier one. For example, a
		// Sunday that is also 10-01 ends up stored under the national-day name.
		Map<String,Holiday> holidayMap = new HashMap<String,Holiday>();
		
		DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		int year = this.curYear;
		// A past year has no days from today on, so nothing is generated and nothing deleted.
		if(year<c.get(Calendar.YEAR)){
			return "";
		}
		// True means the next Saturday reached is a holiday; it flips after every Saturday, so
		// only every other Saturday is added.
		boolean bigWeek = curBigWeek;
		// For a later year, generation starts on January 1, so the Saturday parity must be carried
		// forward from today.
		if(year >c.get(Calendar.YEAR)){
			c.set(year, Calendar.JANUARY, 1);
			// 按与今天相隔的周数推算该年第一周是否为大星期
			try {
				// Formatting and then parsing drops the time, leaving January 1 at midnight; if
				// parsing fails, bigWeek stays equal to curBigWeek.
				Date firstDay = new SimpleDateFormat("yyyy-MM-dd").parse(f.format(c.getTime()));
				long milliseconds = firstDay.getTime() - Calendar.getInstance().getTime().getTime();
				// Whole days from now to that midnight, truncated. Example: today is Friday (6)
				// and days is 10, giving weeks 1 and rest 3; 6+3 > 7, so weeks becomes 2.
				int days = (int)(milliseconds/(1000*3600*24)); 
				int weeks = days/7;
				int rest = days%7;
				int dayofweek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
				// Sunday is value 1, so the general test could never pass; here any leftover day
				// counts as crossing into another week.
				if(dayofweek == Calendar.SUNDAY){
					if(rest>0){
						weeks++;
					}
				}else{
					if(dayofweek+rest>7){
						weeks++;
					}
				}
				// An even week count keeps curBigWeek; an odd count flips it.
				bigWeek = weeks%2==0?curBigWeek:!curBigWeek;
			} catch (Exception e) {
			}
		}
		
		// Its getMonth and getDay are joined as "M-D" without zero padding and matched against
		// keys such as "8-15".
		AllHolidayOfYear holidaytool = new AllHolidayOfYear(c);
		
		// This is today for the current year or January 1 for a later year; deletion starts from
		// this date.
		String begindate = f.format(c.getTime());
		Holiday holiday = null;
		// Runs until c rolls over into the next year.
		while(c.get(Calendar.YEAR) == year){
			if(c.get(Calendar.DAY_OF_WEEK)== Calendar.SATURDAY){
				if(bigWeek){
					holiday = new Holiday();
					holiday.setDate(f.format(c.getTime()));
					holiday.setName("星期六");
					holiday.setEditby(currentUserLogo());
					holiday.setEdittime(now());
					holidayMap.put(f.format(c.getTime()), holiday);
				}
				bigWeek = !bigWeek;	
			}else if(c.get(Calendar.DAY_OF_WEEK)== Calendar.SUNDAY){
				holiday = new Holiday();
				holiday.setName("星期天");
				holiday.setDate(f.format(c.getTime()));
				holiday.setEditby(currentUserLogo());
				holiday.setEdittime(now());
				holidayMap.put(f.format(c.getTime()), holiday);
			}
			// The "MM-dd" part of the yyyy-MM-dd text.
			String englishDate = f.format(c.getTime()).substring(5);
			String chineseDate = holidaytool.getMonth()+"-"+holidaytool.getDay();
			// In this else-if chain, a day gets at most one festival name, and the fixed calendar
			// dates are checked before the tool's dates.
			if(englishDate.equals("01-01")){
				holiday = new Holiday();
				holiday.setName("元旦");
				holiday.setDate(f.format(c.getTime()));
				holiday.setEditby(currentUserLogo());
				holiday.setEdittime(now());
				holidayMap.put(f.format(c.getTime()), holiday);
			}else if(englishDate.equals("05-01") || englishDate.equals("05-02") || englishDate.equals("05-03")){
				holiday = new Holiday();
				holiday.setName("五一劳动节");
				holiday.setDate(f.format(c.getTime()));
				holiday.setEditby(currentUserLogo());
				holiday.setEdittime(now());
				holidayMap.put(f.format(c.getTime()), holiday);
			}else if(englishDate.equals("10-01") || englishDate.equals("10-02") || englishDate.equals("10-03")){
				holiday = new Holiday();
				holiday.setName("十一国庆节");
				holiday.setDate(f.format(c.getTime()));
				holiday.setEditby(currentUserLogo());
				holiday.setEdittime(now());
				holidayMap.put(f.format(c.getTime()), holiday);
			}else if(chineseDate.equals("12-30") || chineseDate.equals("1-1") || chineseDate.equals("1-2")){
				holiday = new Holiday();
				holiday.setName("春节");
				holiday.setDate(f.format(c.getTime()));
				holiday.setEditby(currentUserLogo());
				holiday.setEdittime(now());
				holidayMap.put(f.format(c.getTime()), holiday);
			}else if(chineseDate.equals("3-9")){
				holiday = new Holiday();
				holiday.setName("清明节");
				holiday.setDate(f.format(c.getTime()));
				holiday.setEditby(currentUserLogo());
				holiday.setEdittime(now());
				holidayMap.put(f.format(c.getTime()), holiday);
			}else if(chineseDate.equals("5-5")){
				holiday = new Holiday();
				holiday.setName("端午节");
				holiday.setDate(f.format(c.getTime()));
				holiday.setEditby(currentUserLogo());
				holiday.setEdittime(now());
				holidayMap.put(f.format(c.getTime()), holiday);
			}else if(chineseDate.equals("8-15")){
				holiday = new Holiday();
				holiday.setName("中秋节");
				holiday.setDate(f.format(c.getTime()));
				holiday.setEditby(currentUserLogo());
				holiday.setEdittime(now());
				holidayMap.put(f.format(c.getTime()), holiday);
			}
			
			// Calendar is lenient by default, so day 32 rolls forward; January 31 becomes February
			// 1, and December 31 moves into the next year, which ends the loop.
			c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH)+1);
			// Rebuilt after each step so it reflects the new date in c.
			holidaytool = new AllHolidayOfYear(c);
		}
		
		// Stored holidays from begindate on are removed before the map is inserted; the insert
		// order follows HashMap key order.
		facade.deleteHolidayAfter(begindate);
		Set<String> days = holidayMap.keySet();
		for(String date :days){
			holiday = holidayMap.get(date);
			facade.insertHoliday(holiday);
		}
		
		// Refreshes allholidays so the page shows the newly generated set.
		this.getQueryHolidayList();
		return "";
	}
	
	/**
	 * Updates a date only if a holiday already exists for it: the stored seqid is copied onto the
	 * form bean before the update, and a date with no record is only logged.
	 */
	public String edit(){
		logger.info("edit holiday start at time : "+new Date());
		authenticateEdit();
		Holiday data = findBean(Holiday.class,"holiday");
		Holiday condition = new Holiday();
		condition.setDate(data.getDate());
		Holiday dataHoliday = facade.findHoliday(condition);
		if(dataHoliday == null){
			logger.error("日期["+data.getDate()+"]为非节假日");
			return "";
		}
		data.setSeqid(dataHoliday.getSeqid());
		data.setEditby(currentUserLogo());
		data.setEdittime(now());
		facade.updateHoliday(data);
		alertJS("日期["+data.getDate()+"]修改成功");
		logger.info("edit holiday end at time : "+new Date());
		return "";
	}
	
	/**
	 * A date that is already stored is rejected with an alert; otherwise the form bean is stamped
	 * with the current user and time and then inserted.
	 */
	public String add(){
		logger.info("add holiday start at time : "+new Date());
		authenticateAdd();
		Holiday data = findBean(Holiday.class,"holiday");
		Holiday condition = new Holiday();
		condition.setDate(data.getDate());
		if(facade.findHoliday(condition)!=null){
			alertJS("该节假日["+data.getDate()+"]已经存在！");
			return "";
		}else{
			data.setEditby(currentUserLogo());
			data.setEdittime(now());
			facade.insertHoliday(data);
			alertJS("节假日["+data.getDate()+"]添加成功");
			logger.info("add holiday end  at time : "+new Date());
			return "";
		}
	}
	
	/**
	 * Deletes by the request parameter "deletedate" without checking that it exists, then alerts
	 * that the date is no longer a holiday.
	 */
	public String delete(){
		logger.info("delete holiday start at time : "+new Date());
		authenticateDel();
		String deletedate = this.findParameter("deletedate");
		logger.info("delete holiday and the date is : "+deletedate);
		facade.deleteHodiday(deletedate);
		alertJS("节假日["+deletedate+"]设为非节假日");
		return "";
	}
}
