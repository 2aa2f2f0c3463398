/*
 * Manages the holidays of one chosen year through the shared facade. It lists that year's stored
 * holidays as one string, and it regenerates weekend and festival days from a start day to the end
 * of the year. It also adds, edits or deletes single dates taken from the page. curYear and
 * curBigWeek steer both the listing and the generation. Generation builds its days in memory, then
 * deletes stored rows from its start date, inserts the new set and reloads the listing.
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.model.SelectItem;

import org.apache.log4j.Logger;

/**
 * 节假日的bean对象
 */
@FunRef("riskcontral_holiday")
public class HolidayManagedBean extends BaseManagedBean {

	private static final Logger logger = Logger.getLogger(HolidayManagedBean.class);

	private int curYear;		//查询年
	/**
	 * Starting Saturday flag for createAllHolidayAfterToday: taken as is when the scan starts
	 * today, and kept or flipped by week parity for a future year.
	 */
	private boolean curBigWeek = false;    //本年元旦是否为大星期
	/**
	 * Filled by getQueryHolidayList as date:name pairs, each followed by a comma.
	 */
	private String  allholidays = "";      //从服务端取得本年已设置的所有假日及其名称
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
	
	private List<SelectItem> yearlist = new ArrayList<SelectItem>();
	
	public List<SelectItem> getYearlist() {
		return yearlist;
	}
	public void setYearlist(List<SelectItem> yearlist) {
		this.yearlist = yearlist;
	}
	
	/**
	 * 构造方法
	 */
	public HolidayManagedBean(){
		// Offers the previous, current and next year, with the year text as both value and label,
		// e.g. N-1, N, N+1.
		curYear = Calendar.getInstance().get(Calendar.YEAR);
		yearlist.clear();
		yearlist.add(new SelectItem(""+(curYear-1),""+(curYear-1)));
		yearlist.add(new SelectItem(""+curYear,""+curYear));
		yearlist.add(new SelectItem(""+(curYear+1),""+(curYear+1)));
	}
	
	/**
	 * 查询节假日列表
	 */
	public String getQueryHolidayList(){
		authenticateRun();
		
		Holiday holidayTemp = new Holiday();
		holidayTemp.setDate(curYear+"-01-01");
		
		Sheet<Holiday> holidaySheetTemp = facade.queryHoliday(holidayTemp, null);
		
		List<Holiday> holidays = holidaySheetTemp.getDatas();
		
		// Each holiday found with 1 Jan of curYear as the condition and no pager adds date:name,
		// so two rows give d1:n1,d2:n2, and no rows leave the string empty.
		StringBuilder all = new StringBuilder("");
		for(Holiday holiday : holidays){
			all.append(holiday.getDate()).append(":").append(holiday.getName()).append(",");
		}
		
		allholidays = all.toString();
		return "";
	}
	
	/**
	 * 生成从当前一天到时间截点的假日列表
	 */
	public String createAllHolidayAfterToday()
	{
		authenticateAdd();
		Map<String, Holiday> holidayMap = new HashMap<String, Holiday>();
		DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		
		int year = curYear;
		// A past year has no days from today on, so nothing is generated and nothing deleted.
		if(year<c.get(Calendar.YEAR))
		{
			return "";
		}
		//大星期
		boolean bigWeek = curBigWeek;
		//根据元旦是否是大星期调整bigweek
		if(year>c.get(Calendar.YEAR))
		{
			// A future year starts the scan at its 1 Jan; for the current year c stays at this
			// moment, so the scan starts today.
			c.set(year, Calendar.JANUARY, 1);
			try {
				//将当前时间格式化为yyyy-mm-dd并转换为Date类型,便于计算与元旦距离
				Date firstDay = new SimpleDateFormat("yyyy-MM-dd").parse(f.format(c.getTime()));
				Date current = Calendar.getInstance().getTime();//当前时间
				//毫秒数
				long milliseconds = firstDay.getTime() - current.getTime();
				//相差天数
				int days = (int)(milliseconds / (24 * 60 * 60 * 1000));
				// days counts whole days from now to 1 Jan midnight, cut down by integer division;
				// e.g. 20 full days give weeks 2 and yushu 6.
				int weeks = days/7;		//整星期数
				int yushu = days%7;		//余天数
				// The remainder adds one week boundary when today plus yushu passes Saturday, e.g.
				// Friday (6) with yushu 3 gives 9>7; on Sunday any remainder counts. The flag then
				// flips when weeks is odd and stays when it is even.
				int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);      //今天是星期X
				//1--星期天
				if(dayOfWeek == Calendar.SUNDAY)
				{ 
					//若余天数不为0,则该时间有整星期外多天
					if(yushu > 0)
					{ 
						//跨了一个整星期
						weeks ++ ;
					}
				}
				//其余星期
				else
				{
					//余天数加现在已过天数加1>7,则跨了一个整星期
					if(dayOfWeek+yushu>7)
					{
						//跨了一个整星期
						weeks ++ ;
					}
				}
				//根据大星期数调整截点时间的bigweek,因为截点不可能时恰好为一月一号,所以直接语句如下
				bigWeek = weeks%2==0?curBigWeek:!curBigWeek;
			} catch (Exception e1) {}
		}
		
		//一些固定的节假日名称
		AllHolidayOfYear holidaytool = new AllHolidayOfYear(c);
		
		// The scan's first day, today or 1 Jan of a future year, and also the date later handed to
		// deleteHolidayAfter.
		String begindate = f.format(c.getTime());
		
		Holiday holiday = null;
		while(c.get(Calendar.YEAR) == year)
		{
			// Saturdays alternate: one is added only while bigWeek is true, and the flag flips
			// after every Saturday, so a true start adds the 1st, 3rd, 5th Saturday and so on;
			// every Sunday is added.
			if(c.get(Calendar.DAY_OF_WEEK)==Calendar.SATURDAY)
			{
				if(bigWeek)
				{
					holiday = new Holiday();
					holiday.setDate(f.format(c.getTime()));
					holiday.setName("星期六");
					holiday.setEditby(currentUserLogo());
					holiday.setEdittime(now());
					holidayMap.put(f.format(c.getTime()), holiday);
				}
				bigWeek=!bigWeek;
			}
			else if(c.get(Calendar.DAY_OF_WEEK)==Calendar.SUNDAY)
			{ 
				//周日
				holiday = new Holiday();
				holiday.setName("星期天");
				holiday.setDate(f.format(c.getTime()));
				holiday.setEditby(currentUserLogo());
				holiday.setEdittime(now());
				holidayMap.put(f.format(c.getTime()), holiday);
			}
			
			//法定节假日
			String englishDate = f.format(c.getTime()).substring(5);
			String chineseDate = holidaytool.getMonth()+"-"+holidaytool.getDay();
			// Only the first matching branch runs, fixed dates before the holidaytool ones;
			// because holidayMap is keyed by date, a festival replaces a Saturday or Sunday entry
			// already put for that day.
			if(englishDate.equals("01-01"))
			{
				holiday = new Holiday();
				holiday.setName("元旦");
				holiday.setDate(f.format(c.getTime()));
				holiday.setEditby(currentUserLogo());
				holiday.setEdittime(now());
				holidayMap.put(f.format(c.getTime()), holiday);
			}
			else if(englishDate.equals("05-01") || englishDate.equals("05-02") || englishDate.equals("05-03"))
			{
				holiday = new Holiday();
				holiday.setName("五一劳动节");
				holiday.setDate(f.format(c.getTime()));
				holiday.setEditby(currentUserLogo());
				holiday.setEdittime(now());
				holidayMap.put(f.format(c.getTime()), holiday);
			}
			else if(englishDate.equals("10-01") || englishDate.equals("10-02") || englishDate.equals("10-03"))
			{
				holiday = new Holiday();
				holiday.setName("十一国庆节");
				holiday.setDate(f.format(c.getTime()));
				holiday.setEditby(currentUserLogo());
				holiday.setEdittime(now());
				holidayMap.put(f.format(c.getTime()), holiday);
			}
			else if(chineseDate.equals("12-30") || chineseDate.equals("1-1") || chineseDate.equals("1-2"))
			{
				holiday = new Holiday();
				holiday.setName("春节");
				holiday.setDate(f.format(c.getTime()));
				holiday.setEditby(currentUserLogo());
				holiday.setEdittime(now());
				holidayMap.put(f.format(c.getTime()), holiday);
			}
			else if(chineseDate.equals("3-9"))
			{
				holiday = new Holiday();
				holiday.setName("清明节");
				holiday.setDate(f.format(c.getTime()));
				holiday.setEditby(currentUserLogo());
				holiday.setEdittime(now());
				holidayMap.put(f.format(c.getTime()), holiday);
			}
			else if(chineseDate.equals("5-5"))
			{
				holiday = new Holiday();
				holiday.setName("端午节");
				holiday.setDate(f.format(c.getTime()));
				holiday.setEditby(currentUserLogo());
				holiday.setEdittime(now());
				holidayMap.put(f.format(c.getTime()), holiday);
			}
			else if(chineseDate.equals("8-15"))
			{
				holiday = new Holiday();
				holiday.setName("中秋节");
				holiday.setDate(f.format(c.getTime()));
				holiday.setEditby(currentUserLogo());
				holiday.setEdittime(now());
				holidayMap.put(f.format(c.getTime()), holiday);
			}
			//++
			c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH)+1);
			// The one-day step above relies on the default lenient Calendar to roll past month
			// ends, e.g. 31 Jan plus one becomes 1 Feb; holidaytool is rebuilt so its month and
			// day follow the new date.
			holidaytool = new AllHolidayOfYear(c);
		}
		
		//删除数据库中从今天到时间截点的所有节假日
		facade.deleteHolidayAfter(begindate); 
		
		//数据库中添加返回的所有节假日
		Set<String> days = holidayMap.keySet();
		// Stored rows from begindate on were deleted just before, so each generated day is
		// inserted once. HashMap order is unspecified, so the inserts do not follow the calendar.
		// getQueryHolidayList then reloads allholidays.
		Iterator<String> it = days.iterator();
		while(it.hasNext())
		{
			String date = it.next();
			holiday = holidayMap.get(date);
			facade.insertHoliday(holiday);  
		}
		
		//刷新节假日页面
		getQueryHolidayList();
		return "";
	}
	
	/**
	 * 编辑
	 * @return
	 */
	public String edit() {
		
		logger.info("edit holiday start at time : "+new Date() );
	    
		authenticateEdit();
		Holiday holidayTemp = findBean(Holiday.class, "holiday");		//修改后的
		Holiday condition = new Holiday();
		// The stored row is found by date alone; its seqid is copied onto the edited bean so
		// updateHoliday targets that row, and a date with no row is only logged.
		condition.setDate(holidayTemp.getDate());
		
		Holiday dataHoliday = facade.findHoliday(condition);
		
		if(dataHoliday == null)
		{
			logger.error("日期["+holidayTemp.getDate()+"]为非节假日");
			return "";
			
		}
		holidayTemp.setSeqid(dataHoliday.getSeqid());
		holidayTemp.setEditby(currentUserLogo());
		holidayTemp.setEdittime(now());
		
		facade.updateHoliday(holidayTemp);
		
		alertJS("日期["+holidayTemp.getDate()+"]修改成功");
		
		logger.info("edit holiday end at time : "+new Date() );
		
		
		return "";
	}
	
	/**
	 * 添加
	 * @return
	 */
	public String add() {
		logger.info("add holiday start at time : "+new Date() );
		
		authenticateAdd();
		Holiday holidayTemp = findBean(Holiday.class, "holiday");
		
		Holiday condition = new Holiday();
		condition.setDate(holidayTemp.getDate());	
		
		// A row already stored for the date stops the insert with an alert, so this path adds each
		// date at most once.
		Holiday dataHoliday = facade.findHoliday(condition);
		if(dataHoliday != null)
		{
			alertJS("该节假日["+holidayTemp.getDate()+"]已经存在！");
			return "";
		}
		
		holidayTemp.setEditby(currentUserLogo());
		holidayTemp.setEdittime(now());
		
		facade.insertHoliday(holidayTemp);
		
		alertJS("节假日["+holidayTemp.getDate()+"]添加成功");
		logger.info("add holiday end  at time : "+new Date() );
		
		return "";
	}
	
	public String delete() {
		logger.info("delete holiday start at time : "+new Date() );
		authenticateDel();
		
		String deletedate = findParameter("deletedate");
		logger.info("delete holiday and the date is : "+ deletedate);
		
		facade.deleteHodiday(deletedate);
		
		alertJS("节假日["+deletedate+"]设为非节假日");
		
		return "";
	}
	
}
