/*
 * Stores and reads monthly_relation rows with Spring JDBC: the lookup builds its where clause from
 * QueryParams and binds the filter values positionally, while insert and update bind
 * MonthlyRelation's bean properties by name. Both writes share COLUMNS, so the same nine columns
 * are written either way; user_id and server_name are set on insert and act as the match key on
 * update.
 */
package com.mellario.payment.access.common.api.db.dao.impl;

import com.mellario.pay.util.jdbc.QueryParams;
import com.mellario.payment.access.common.api.db.dao.IMonthlyRelationDao;
import com.mellario.payment.access.common.api.db.model.MonthlyRelation;

import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.dao.support.DataAccessUtils;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
public class MonthlyRelationDao implements IMonthlyRelationDao {

    /**
     * Each named placeholder is a MonthlyRelation property name resolved by
     * BeanPropertySqlParameterSource; renaming a property breaks the matching placeholder.
     */
    private static final String COLUMNS = "phone = :phone, notify_pay_id = :notifyPayId, pay_code = :payCode, imsi = :imsi,"
                                          + " price = :price, redis_field = :redisField, real_type = :realType,"
                                          + " effective_start_time = :effectiveStartTime, effective_end_time = :effectiveEndTime";

    @Resource
    private JdbcTemplate jdbcTemplate;

    @Override
    public MonthlyRelation findMonthlyRelationByUserId(QueryParams queryParams, String userId) {
        // Each filter column becomes "column = ?", joined with " and " in the map's insertion
        // order, which matches the order of values().toArray() below; filters {user_id,
        // server_name} give "user_id = ? and server_name = ?".
        String where = queryParams.getFilters().keySet().stream().map(column -> column + " = ?").collect(Collectors.joining(" and "));
        // singleResult returns null when no row matches and throws
        // IncorrectResultSizeDataAccessException when more than one does.
        return DataAccessUtils.singleResult(jdbcTemplate.query("select * from monthly_relation where " + where,
            new BeanPropertyRowMapper<MonthlyRelation>(MonthlyRelation.class), queryParams.getFilters().values().toArray()));
    }

    @Override
    public void saveMonthlyRelation(MonthlyRelation monthlyRelation) {
        update("insert into monthly_relation set user_id = :userId, server_name = :serverName, " + COLUMNS, monthlyRelation);
    }

    @Override
    public void updateMonthlyRelation(MonthlyRelation monthlyRelation) {
        update("update monthly_relation set " + COLUMNS + " where user_id = :userId and server_name = :serverName", monthlyRelation);
    }

    private void update(String sql, MonthlyRelation monthlyRelation) {
        // Wraps the shared JdbcTemplate on each call so that the named placeholders can be bound.
        new NamedParameterJdbcTemplate(jdbcTemplate).update(sql, new BeanPropertySqlParameterSource(monthlyRelation));
    }
}
