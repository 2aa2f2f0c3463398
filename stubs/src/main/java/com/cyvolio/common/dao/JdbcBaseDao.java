package com.cyvolio.common.dao;

import com.cyvolio.common.util.Extendable;
import com.cyvolio.common.util.PagedFliper;
import com.cyvolio.common.util.Sheet;
import com.cyvolio.common.util.StringTools;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Stand-in for the maker's com.cyvolio.common library: JDBC access for one vo per table. The
 * table is the vo class's simple name in lower case and each column is a field of the same name;
 * fields marked @Extendable, static or transient are not columns. seqid is the key the database
 * assigns.
 */
public abstract class JdbcBaseDao extends JdbcDaoSupport {

	public boolean isEmpty(String value) {
		return StringTools.isEmpty(value);
	}

	public boolean isNotEmpty(String value) {
		return !StringTools.isEmpty(value);
	}

	/** The single number the query gives; SQL NULL reads 0. */
	public int getSingleInt(String sql) {
		Integer value = getJdbcTemplate().queryForObject(sql, Integer.class);
		return value == null ? 0 : value;
	}

	public <T> List<T> query(Class<T> clazz, String sql) {
		return getJdbcTemplate().query(sql, mapper(clazz));
	}

	/** The first row of the query, or null when there is none. */
	public <T> T queryOne(Class<T> clazz, String sql) {
		return first(query(clazz, sql));
	}

	public <T> T findObject(T data) {
		return first(select(data, " where seqid=?", new Object[] { seqid(data) }));
	}

	/** The first row equal to data on every field it has set. */
	public <T> T findObjectByCondition(T data) {
		return first(findObjects(data, null, null));
	}

	/**
	 * The rows equal to data on every field it has set (a non-empty string, a non-zero number),
	 * further limited by the where fragment and sorted by orderby where these are not empty.
	 */
	public <T> List<T> findObjects(T data, String where, String orderby) {
		List<Object> args = new ArrayList<Object>();
		String sql = condition(data, where, args);
		if (isNotEmpty(orderby)) {
			sql += " order by " + orderby;
		}
		return select(data, sql, args.toArray());
	}

	/** A sort column that may go into an order by: column names, each with an optional asc or desc. */
	private static final String SORT_COLUMN = "\\s*[\\w.]+(\\s+(?i:asc|desc))?(\\s*,\\s*[\\w.]+(\\s+(?i:asc|desc))?)*\\s*";

	/**
	 * One page of findObjects, sorted and paged by the fliper (a sort column of another form is
	 * left out); Sheet.EMPTY when nothing matches.
	 */
	@SuppressWarnings("unchecked")
	public <T> Sheet<T> findPagedObjects(T data, String where, PagedFliper fliper) {
		List<Object> args = new ArrayList<Object>();
		String sql = condition(data, where, args);
		int rowcount = getJdbcTemplate().queryForObject("select count(1) from " + table(data) + sql,
				Integer.class, args.toArray());
		if (rowcount <= 0) {
			return Sheet.EMPTY;
		}
		if (fliper != null) {
			if (isNotEmpty(fliper.getSortColumn()) && fliper.getSortColumn().matches(SORT_COLUMN)) {
				sql += " order by " + fliper.getSortColumn();
			}
			sql += fliper.limitsql(rowcount);
		}
		return new Sheet<T>(rowcount, select(data, sql, args.toArray()));
	}

	/** Inserts every column but seqid, which the database assigns. */
	public void saveObject(Object data) {
		List<Field> fields = columns(data.getClass(), false);
		StringBuilder names = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		for (Field field : fields) {
			names.append(names.length() == 0 ? "" : ",").append(field.getName());
			marks.append(marks.length() == 0 ? "?" : ",?");
		}
		getJdbcTemplate().update("insert into " + table(data) + " (" + names + ") values (" + marks + ")",
				values(data, fields).toArray());
	}

	public void insertObject(Object data) {
		saveObject(data);
	}

	/** Sets every column but seqid on the row with the same seqid. */
	public void updateObject(Object data) {
		List<Field> fields = columns(data.getClass(), false);
		StringBuilder sets = new StringBuilder();
		for (Field field : fields) {
			sets.append(sets.length() == 0 ? "" : ",").append(field.getName()).append("=?");
		}
		List<Object> args = values(data, fields);
		args.add(seqid(data));
		getJdbcTemplate().update("update " + table(data) + " set " + sets + " where seqid=?", args.toArray());
	}

	public void deleteObject(Object data) {
		deleteObject(table(data), seqid(data));
	}

	public void deleteObject(String table, long... seqids) {
		if (seqids == null || seqids.length == 0) {
			return;
		}
		StringBuilder marks = new StringBuilder();
		Object[] args = new Object[seqids.length];
		for (int i = 0; i < seqids.length; i++) {
			marks.append(i == 0 ? "?" : ",?");
			args[i] = seqids[i];
		}
		getJdbcTemplate().update("delete from " + table + " where seqid in (" + marks + ")", args);
	}

	public void execute(String sql) {
		getJdbcTemplate().execute(sql);
	}

	public void batchUpdate(String[] sqls) {
		getJdbcTemplate().batchUpdate(sqls);
	}

	/** Maps rows to vos by property name; SQL NULL in a number column reads 0. */
	private static <T> BeanPropertyRowMapper<T> mapper(Class<T> clazz) {
		BeanPropertyRowMapper<T> mapper = new BeanPropertyRowMapper<T>(clazz);
		mapper.setPrimitivesDefaultedForNullValue(true);
		return mapper;
	}

	private static String table(Object data) {
		return data.getClass().getSimpleName().toLowerCase();
	}

	@SuppressWarnings("unchecked")
	private <T> List<T> select(T data, String where, Object[] args) {
		Class<T> clazz = (Class<T>) data.getClass();
		return getJdbcTemplate().query("select * from " + table(data) + where, args, mapper(clazz));
	}

	private String condition(Object data, String where, List<Object> args) {
		StringBuilder sql = new StringBuilder(" where 1=1");
		for (Field field : columns(data.getClass(), true)) {
			Object value = read(data, field);
			boolean set = value instanceof String ? isNotEmpty((String) value)
					: value instanceof Number && ((Number) value).doubleValue() != 0;
			if (set) {
				sql.append(" and ").append(field.getName()).append("=?");
				args.add(value);
			}
		}
		if (isNotEmpty(where)) {
			sql.append(" and ").append(where);
		}
		return sql.toString();
	}

	private static List<Field> columns(Class<?> clazz, boolean withSeqid) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : clazz.getDeclaredFields()) {
			int modifiers = field.getModifiers();
			if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
					|| field.isAnnotationPresent(Extendable.class) || !withSeqid && field.getName().equals("seqid")) {
				continue;
			}
			field.setAccessible(true);
			fields.add(field);
		}
		return fields;
	}

	private static List<Object> values(Object data, List<Field> fields) {
		List<Object> values = new ArrayList<Object>();
		for (Field field : fields) {
			values.add(read(data, field));
		}
		return values;
	}

	private static long seqid(Object data) {
		try {
			Field field = data.getClass().getDeclaredField("seqid");
			field.setAccessible(true);
			return field.getLong(data);
		} catch (Exception e) {
			throw new IllegalArgumentException(data.getClass().getName() + " has no seqid", e);
		}
	}

	private static Object read(Object data, Field field) {
		try {
			return field.get(data);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}

	private static <T> T first(List<T> list) {
		return list.isEmpty() ? null : list.get(0);
	}
}
