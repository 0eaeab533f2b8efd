/*
 * Ties each database option the tools check to a DBOptionStep holding its detection SQL and, where
 * it exists, its tablespace, configured-count and enforced-count queries. JSERVER has only
 * detection, OLS lacks an enforce query, and DV has all four.
 */
package oracle.assistants.common.bean.enums;

import oracle.assistants.common.util.SQLCommandConstants;
import oracle.sysman.assistants.util.step.dboption.DBOptionStep;

/**
 * The database options whose detection SQLCommandConstants holds.
 */
public enum DBOptionType {

    JSERVER(new DBOptionStep(SQLCommandConstants.JSERVER_OPTION_DETECTION_SQL, null, null, null)),
    OLS(new DBOptionStep(SQLCommandConstants.OLS_ENABLE_DETECTION_SQL, SQLCommandConstants.OLS_TABLESPACE_SQL,
            SQLCommandConstants.OLS_CONFIGURE_COUNT_SQL, null)),
    DV(new DBOptionStep(SQLCommandConstants.DV_ENABLE_DETECTION_SQL, SQLCommandConstants.DV_TABLESPACE_SQL,
            SQLCommandConstants.DV_CONFIGURE_COUNT_SQL, SQLCommandConstants.DV_ENFORCE_COUNT_SQL));

    private DBOptionStep optionStep;

    DBOptionType(DBOptionStep optionStep) {
        this.optionStep = optionStep;
    }

    public DBOptionStep getOptionStep() {
        return optionStep;
    }
}
