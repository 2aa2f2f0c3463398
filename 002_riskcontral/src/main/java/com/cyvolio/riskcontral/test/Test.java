/*
 * Clones the stored monitored-service record 000020 into test records: main sets up the provider,
 * fetches the template through the facade singleton, then renames and inserts it on each loop
 * pass.
 */
package com.cyvolio.riskcontral.test;

import com.cyvolio.riskcontral.facade.IFacade;
import com.cyvolio.riskcontral.vo.Serviceinfo;

import org.apache.log4j.Logger;

/**
 * 以编号000020的监控对象为模板，批量插入编号000100至000500的测试监控对象
 * */
public class Test {
    /**
     * LOGGER is Log for log4j of Test
     */
	public static final Logger logger = Logger.getLogger(Test.class);
	public static void main(String[] args) throws Exception{
		logger.info("START");
		JndiCommonProvider.init();
        IFacade facade = IFacade.INSTANCE;
        Serviceinfo queryserviceinfo = new Serviceinfo();
        queryserviceinfo.setServiceno("000020");
        Serviceinfo serviceinfo = facade.findServiceinfo(queryserviceinfo);
        System.out.println(serviceinfo == null);
        
        // Both bounds are inclusive, so the loop makes 401 inserts; i=100 gives number 000100 and
        // a name ending in 100, and every other field keeps the template's value.
        for(int i = 100;i <= 500;i++){
        	serviceinfo.setServiceno("000"+i);
        	serviceinfo.setServicename("http请求测试"+i);
        	facade.insertServiceinfo(serviceinfo);
        	System.out.println("添加成功："+i);
        }
	}
}
