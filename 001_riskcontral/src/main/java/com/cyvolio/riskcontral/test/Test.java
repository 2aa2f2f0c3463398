/*
 * Run by hand: after JndiCommonProvider.init, it looks up service 000020 through IFacade.INSTANCE,
 * prints whether nothing came back, then reuses that record to insert services.
 */
package com.cyvolio.riskcontral.test;

import com.cyvolio.riskcontral.facade.IFacade;
import com.cyvolio.riskcontral.vo.Serviceinfo;

import org.apache.log4j.Logger;

public class Test  {
	
	public static final Logger logger = Logger.getLogger(Test.class);

	public static void main(String[] args) throws Exception {

		logger.info("START");
		
		JndiCommonProvider.init();
		
		IFacade facade = IFacade.INSTANCE;
		
		Serviceinfo queryserviceinfo = new Serviceinfo();
		
		queryserviceinfo.setServiceno("000020");
		
		
		Serviceinfo serviceinfo = facade.findServiceinfo(queryserviceinfo);
		
		System.out.println(serviceinfo==null);
		  
		// For i=100 the number becomes 000100; each pass renames and inserts the same object.
		for(int i = 100;i<=500;i++){

			serviceinfo.setServiceno("000"+i);
			serviceinfo.setServicename("http请求测试"+i);
			facade.insertServiceinfo(serviceinfo);
			System.out.println("添加成功："+i);
		}
	}

}
