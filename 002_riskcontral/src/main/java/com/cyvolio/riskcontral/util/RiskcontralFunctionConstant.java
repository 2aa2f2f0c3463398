/*
 * Holds the string keys the risk-control module uses for its function pages and request
 * parameters; nothing here is computed.
 */
package com.cyvolio.riskcontral.util;

/**
 * The first eight values are lower-case and prefixed with riskcontral_, while the last two equal
 * the Serviceinfo field names servicetype and isnew; the SHOW and MODIFY values drop the
 * underscore their constant names carry.
 */
public class RiskcontralFunctionConstant {

    /** 节假日 */
    public static final String RISKCONTRAL_HOLIDAY            = "riskcontral_holiday";

    /** 监控对象配置 */
    public static final String RISKCONTRAL_SERVICEINFO        = "riskcontral_serviceinfo";
    
    /** 告警联系人配置 */
    public static final String RISKCONTRAL_NOTICECFG          = "riskcontral_noticecfg";

    /** 监控日志统计 */
    public static final String RISKCONTRAL_MONITORLOG         = "riskcontral_monitorlog";

    /** 告警日志统计 */
    public static final String RISKCONTRAL_NOTICELOG          = "riskcontral_noticelog";

    /** 监控日志明细查询 */
    public static final String RISKCONTRAL_MONITORLOGDETAIL   = "riskcontral_monitorlogdetail";

    /** 监控对象配置查看 */
    public static final String RISKCONTRAL_SERVICEINFO_SHOW   = "riskcontral_serviceinfoshow";

    /** 监控对象配置修改 */
    public static final String RISKCONTRAL_SERVICEINFO_MODIFY = "riskcontral_serviceinfomodify";



	/** 监控类型 */
    public static final String RISKCONTRAL_SERVICETYPE        = "servicetype";

    /** 是否是新增 */
    public static final String RISKCONTRAL_ISNEW              = "isnew";
}
