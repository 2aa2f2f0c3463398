package com.cyvolio.riskcontral.test;

import org.mariadb.jdbc.MariaDbDataSource;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;

/**
 * Binds the riskcontral DataSource at java:comp/env/jdbc/riskcontral outside a container, so that
 * IFacade.INSTANCE works from the command line. The connection comes from the settings
 * riskcontral.db.url, riskcontral.db.user and riskcontral.db.password.
 */
public class JndiCommonProvider {

	public static final String JNDI_NAME = "java:comp/env/jdbc/riskcontral";

	public static void init() throws Exception {
		MariaDbDataSource dataSource = new MariaDbDataSource(
				System.getProperty("riskcontral.db.url", "jdbc:mariadb://localhost:3306/riskcontral"));
		dataSource.setUser(System.getProperty("riskcontral.db.user", "root"));
		dataSource.setPassword(System.getProperty("riskcontral.db.password", ""));
		SimpleNamingContextBuilder builder = SimpleNamingContextBuilder.emptyActivatedContextBuilder();
		builder.bind(JNDI_NAME, dataSource);
	}
}
