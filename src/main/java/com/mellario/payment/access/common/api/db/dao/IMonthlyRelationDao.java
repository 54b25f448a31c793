/*
 * Declares the lookup, insert and update of monthly_relation rows, each row carried as a
 * MonthlyRelation.
 */
package com.mellario.payment.access.common.api.db.dao;

import com.mellario.pay.util.jdbc.QueryParams;
import com.mellario.payment.access.common.api.db.model.MonthlyRelation;

public interface IMonthlyRelationDao {

    MonthlyRelation findMonthlyRelationByUserId(QueryParams queryParams, String userId);

    void saveMonthlyRelation(MonthlyRelation monthlyRelation);

    void updateMonthlyRelation(MonthlyRelation monthlyRelation);
}
