package com.belbeto.dispatch.module.sign.entity;

import java.util.List;

/**
 * The conditions and notes shown before an account is cancelled.
 */
public class LogoffConditionNotesBean {
    /**
     * Either list is null when the reply leaves it out.
     */
    private List<LogoffConditionBean> conditions;
    private List<String> notes;

    public List<LogoffConditionBean> getConditions() {
        return conditions;
    }

    public List<String> getNotes() {
        return notes;
    }
}
