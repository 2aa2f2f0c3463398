/*
 * Gives every database test class one shared JdbcTemplate over the DataSource that
 * JndiCommonProvider binds under its JNDI name, and adds helpers that read a single count or seqid
 * from it.
 */
package com.cyvolio.riskcontral;

import com.cyvolio.riskcontral.test.JndiCommonProvider;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The riskcontral database from the settings, bound as the program binds it outside a container.
 */
public abstract class DbSupport {

	protected static JdbcTemplate db;

	@BeforeClass
	public static void connect() throws Exception {
		// init is called before the lookup so that the name is bound when the lookup runs;
		// @BeforeClass makes this happen once per test class.
		JndiCommonProvider.init();
		db = new JdbcTemplate((DataSource) new InitialContext().lookup(JndiCommonProvider.JNDI_NAME));
	}

	/**
	 * count(*) always returns exactly one row, which is the case this helper suits.
	 */
	protected static int count(String sql, Object... args) {
		return db.queryForObject(sql, Integer.class, args);
	}

	/**
	 * Table and column are pasted into the SQL text and only the value is bound; Spring's
	 * queryForObject throws unless exactly one row matches.
	 */
	protected static long seqid(String table, String column, String value) {
		return db.queryForObject("select seqid from " + table + " where " + column + "=?", Long.class, value);
	}
}
