package oracle.assistants.common.util;

/**
 * A class containing the SQL commands as constants.
 *
 */
public class SQLCommandConstants {

    // Generic command used to detect whether the database is running or not.
    public static final String DB_RUNNING_STATUS_CHECK_COMMAND = "select 'DB_RUNNING' from dual;";

    /**
     * TableSpaceSqlId SQL ID.
     */
    public static final String TABLESPACE_SQL = "SELECT tablespace_name||'|'||contents FROM cdb_tablespaces where con_id <= 1 ORDER BY 1";

    /**
     * Legacy TableSpaceSqlId SQL ID to retrieve the tablespaces list in a non-multitenant DB.
     */
    public static final String TABLESPACE_LEGACY_SQL = "SELECT tablespace_name||'|'||contents FROM dba_tablespaces ORDER BY 1";

    /**
     * UndoTableSpaceSqlId SQL ID.
     */
    public static final String UNDO_TABLESPACE_SQL = "SELECT tablespace_name FROM cdb_tablespaces where con_id <= 1 and contents='UNDO' ORDER BY 1";

    /**
     * OlsDetectionSqlId SQL ID.
     */
    public static final String OLS_WITH_OID_DETECTION_SQL = "SELECT STATUS FROM DBA_OLS_STATUS WHERE NAME='OLS_DIRECTORY_STATUS'";

    /**
     * DvConfigureDetectionSqlId SQL ID.
     */
    public static final String DV_CONFIGURE_DETECION_SQL = "select status from SYS.DBA_DV_STATUS where name='DV_CONFIGURE_STATUS'";

    /**
     * DvEnforceDetectionSqlId SQL ID.
     */
    public static final String DV_ENFORCE_DETECION_SQL = "select status from SYS.DBA_DV_STATUS where name='DV_ENABLE_STATUS'";

    /**
     * 0 unless DV_CONFIGURE_DETECION_SQL reads TRUE.
     */
    public static final String DV_CONFIGURE_COUNT_SQL = "select count(*) from SYS.DBA_DV_STATUS where name='DV_CONFIGURE_STATUS' and upper(status)='TRUE'";

    /**
     * 0 unless DV_ENFORCE_DETECION_SQL reads TRUE.
     */
    public static final String DV_ENFORCE_COUNT_SQL = "select count(*) from SYS.DBA_DV_STATUS where name='DV_ENABLE_STATUS' and upper(status)='TRUE'";

    /**
     * Default tablespace of the DV owner schema.
     */
    public static final String DV_TABLESPACE_SQL = "select default_tablespace from dba_users where username='DVSYS'";

    /**
     * DvEnableDetectionSqlId SQL ID.
     */
    public static final String DV_ENABLE_DETECTION_SQL = "select status from dba_registry where comp_id='DV'";

    /**
     * OlsEnableDetectionSqlId SQL ID.
     */
    public static final String OLS_ENABLE_DETECTION_SQL = "select status from dba_registry where comp_id='OLS'";

    /**
     * 0 unless the Oracle Label Security option in V$OPTION reads TRUE.
     */
    public static final String OLS_CONFIGURE_COUNT_SQL = "SELECT COUNT(*) FROM V$OPTION WHERE PARAMETER = 'Oracle Label Security' AND UPPER(VALUE) = 'TRUE'";

    /**
     * Default tablespace of the OLS owner schema.
     */
    public static final String OLS_TABLESPACE_SQL = "select default_tablespace from dba_users where username='LBACSYS'";

    /**
     * Command to get characters set info
     */
    public static final String CHARACTER_SET_SQL = "SELECT name || '|' ||  nvl(value$,'DBCA_NULL') from props$";

    /**
     * Command to get the thread numbers
     */
    public static final String THREAD_NUMBERS_DETECTION_SQL = "select thread# from v$thread order by thread# asc";

    /**
     * Command to get group#'s of redologs
     */
    public static final String REDO_LOG_GROUP_IDS_DETECTION_SQL = "SELECT distinct group# FROM v$logfile order by group#";

    /**
     * Command to get name of undo tablespace
     */
    public static final String UNDO_TABLESPACE_DETECTION_SQL = "SELECT UPPER(value) FROM v$parameter WHERE name = 'undo_tablespace'";

    /**
     * Command to check the storage type - GRID Status
     */
    public static final String STORAGE_TYPE_DETECTION_SQL = "select count(*) from v$asm_client";

    /**
     * Command to get name of pluggable databases (except disabled)
     */
    public static final String RETRIEVE_PDB_LIST_SQL = "SELECT PDB_NAME FROM dba_pdbs WHERE status != 'STUB' and PDB_NAME!='PDB$SEED' ORDER BY PDB_NAME";

    /**
     * Command to get name of pluggable databases (except disabled)
     */
    public static final String RETRIEVE_PDB_LIST_SEED_INCLUDED_SQL = "select PDB_NAME from dba_pdbs where status != 'STUB' ORDER BY PDB_NAME";

    /**
     * Command to get name of pluggable databases (except disabled)
     */
    public static final String RETRIEVE_PDB_LIST_SQL_NO_APP_CLONE = "SELECT PDB_NAME FROM dba_pdbs WHERE status != 'STUB' and PDB_NAME!='PDB$SEED' and application_clone = 'NO' ORDER BY PDB_NAME";

    /**
     * Command to get name of pluggable databases (except disabled)
     */
    public static final String RETRIEVE_PDB_LIST_SEED_INCLUDED_SQL_NO_APP_CLONE = "select PDB_NAME from dba_pdbs where status != 'STUB' and application_clone = 'NO' ORDER BY PDB_NAME";


    /**
     * Command to change or modify a container for a session level.
     */
    public static final String ALTER_CONTAINER_SQL = "ALTER SESSION SET CONTAINER = ";

    /**
     * Command to check whether SYS has the DV_PATCH_ADMIN role, used with DV.
     */
    public static final String DV_PATH_ADMIN_PRIV_DETECTION_SQL = "select count(*) from DBA_ROLE_PRIVS where GRANTEE = upper('SYS') and GRANTED_ROLE = upper('DV_PATCH_ADMIN')";

    /**
     * Command to get the size for data files of the source database
     */
    public static final String DATA_FILES_FROM_PDB_ROOT_SQL = "select nvl(BYTES,0) from v$datafile where con_id = 2";

    /**
     * Command to get the size for temp files of the source database
     */
    public static final String TEMP_FILES_FROM_PDB_ROOT_SQL = "select nvl(BYTES,0) from v$tempfile where con_id = 2";

    /**
     * Command to check whether the database is open or not
     */
    public static final String CHECK_IF_DB_IS_OPEN_SQL = "select count(*) from v$instance where upper(status) = 'OPEN'";

    /**
     * Command to get the names of data files from cdb_data_files
     */
    public static final String DATA_FILES_FROM_CDB_DATA_FILES = "SELECT file_name from cdb_data_files;";

    /**
     * Command to get the names of temp files from cdb_temp_files
     */
    public static final String TEMP_FILES_FROM_CDB_TEMP_FILES = "SELECT file_name from cdb_temp_files;";

    /**
     * Command to retrieve the data file names from a pluggable database.
     */
    public static final String PDB_DATA_FILES_SQL = "select d.name from v$pdbs p, v$datafile d where p.con_id = d.con_id and p.name ='%s'";

    /**
     * Command to retrieve the temp file names from a pluggable database.
     */
    public static final String PDB_TEMP_FILES_SQL = "select t.name from v$pdbs p, v$tempfile t where p.con_id = t.con_id and p.name ='%s'";

    /**
     * Command to get the list of DB containers
     */
    public static final String DB_CONTAINERS = "select name from V$CONTAINERS;";

    /**
     * Command to get the names of redo log files
     */
    public static final String REDO_LOG_FILES = "select member from v$logfile";

    /**
     * Command to get the names of redo log file(s) of a redo log group
     */
    public static final String RETRIEVE_REDO_MEMBER_OF_GROUP_SQL = "select member from v$logfile where group#=%s";

    /**
     * Command to get the names of control files
     */
    public static final String CONTROL_FILE_NAMES_SQL = "SELECT name FROM v$controlfile";

    /**
     * Command to get control file attributes
     */
    public static final String CONTROL_FILE_MAX_ATTRIBUTES_SQL = "VAR l_mlogf NUMBER\nVAR l_mlogm NUMBER\nVAR l_mdatf NUMBER\nVAR l_minst NUMBER\n"
            + "VAR l_mlogh NUMBER\nVAR l_chset VARCHAR2(100)\nexec DBMS_backup_restore.getmaxinfo (:l_mlogf,:l_mlogm,:l_mdatf,:l_minst,:l_mlogh,:l_chset);\n"
            + "PRINT :l_mlogf\nPRINT :l_mlogm\nPRINT :l_mdatf\nPRINT :l_minst\nPRINT :l_mlogh\nPRINT :l_chset";

    /**
     * Command to get the file names of the data, temp and redo log files
     */
    public static final String DATA_FILE_NAMES_SQL = "SELECT file_name FROM sys.dba_data_files UNION SELECT file_name FROM sys.dba_temp_files UNION SELECT member FROM v$logfile";

    /**
     * Command to get the number of disabled pluggable databases
     */
    public static final String DISABLED_PDB_DETECTION_SQL = "SELECT COUNT(name) FROM v$pdbs WHERE open_mode != 'READ WRITE' AND con_id > 2;";

    /**
     * Command to open all closed pluggable databases
     */
    public static final String ENABLE_ALL_PDBS_SQL = "ALTER PLUGGABLE DATABASE ALL OPEN INSTANCES=ALL;";

    /**
     * SQL to retrieve the maximum number of connections from the database
     */
    public static final String MAX_USER_CONNECTIONS_SQL = "SELECT limit FROM dba_profiles " +
            "WHERE resource_name=''SESSIONS_PER_USER'' AND profile IN (SELECT profile FROM dba_users WHERE username=''{0}'');";

    /**
     * The %s is filled by String.format. upper() on both sides makes the name match
     * case-insensitive. An unknown name yields no row rather than an error.
     */
    public static final String GET_PDB_STATUS = "select status from dba_pdbs where upper(pdb_name)=upper('%s')";
    /**
     * Reads V$PDBS, which reflects only the instance this session is connected to.
     */
    public static final String GET_PDB_OPEN_MODE = "SELECT OPEN_MODE FROM V$PDBS where upper(name)=upper('%s')";
    /**
     * GV$PDBS spans all instances of a cluster. It returns one row per instance for the named PDB,
     * for example two rows on a two-instance RAC, and the open modes may differ between instances.
     */
    public static final String GET_PDB_OPEN_MODE_FROM_RAC = "SELECT OPEN_MODE FROM GV$PDBS where upper(name)=upper('%s')";
    /**
     * Same case-insensitive name match as the open-mode queries. It reads only the local
     * instance's V$PDBS.
     */
    public static final String GET_PDB_RESTRICTED_STATUS = "SELECT RESTRICTED FROM V$PDBS where upper(name)=upper('%s')";

    // Encryption Wallet details
    public static final String ENCRYPTION_WALLET_WRL_TYPE = "SELECT WRL_TYPE FROM V$ENCRYPTION_WALLET;";
    /**
     * Same view as ENCRYPTION_WALLET_WRL_TYPE, reading a different column. Each of the three
     * wallet queries returns one row per row in V$ENCRYPTION_WALLET, not necessarily a single
     * value.
     */
    public static final String ENCRYPTION_WALLET_WRL_PARAM = "SELECT WRL_PARAMETER FROM V$ENCRYPTION_WALLET;";
    /**
     * Reads the wallet status from the same view. Callers reading only the first row get the
     * status of the first wallet listed.
     */
    public static final String ENCRYPTION_WALLET_STATUS = "SELECT STATUS FROM V$ENCRYPTION_WALLET;";

    // Encryption Tablespace details
    public static final String ENCRYPTION_TABLESPACE = "SELECT ENCRYPTEDTS FROM V$ENCRYPTED_TABLESPACES;";

    // Command to check the Pluggable database compatibility
    public static final String PDB_COMPATIBILITY_QUERY =
            "SET SERVEROUTPUT ON \n" +
                    "DECLARE \n" +
                    "compatible CONSTANT VARCHAR2(3) :=\n" +
                    "CASE DBMS_PDB.CHECK_PLUG_COMPATIBILITY(\n" +
                    "pdb_descr_file => '%s',\n" +
                    "pdb_name  => '%s') \n" +
                    "WHEN TRUE THEN 'YES'\n" +
                    "ELSE 'NO'\n" +
                    "END;\n" +
                    "BEGIN\n" +
                    "  DBMS_OUTPUT.PUT_LINE(compatible);\n" +
                    "END;\n" +
                    "/\n";
    /**
     * Both %s placeholders take the same PDB name. The subquery finds the newest violation time,
     * rendered as 'YYYYMMDDHH24MI' text. Only rows whose time renders to that same text are kept, so
     * violations from earlier plug checks of that name drop out. Because the comparison is to the
     * minute, rows logged within one minute are all returned together.
     */
    public static final String PDB_COMPATIBILILITY_ACTION_QUERY = "select ACTION from PDB_PLUG_IN_VIOLATIONS where name = '%s' and TO_CHAR(time,'YYYYMMDDHH24MI') = (select max(TO_CHAR(time,'YYYYMMDDHH24MI')) from PDB_PLUG_IN_VIOLATIONS where name ='%s') order by cause;";
    /**
     * Same filter and ordering as the ACTION query. Callers can line up MESSAGE rows with ACTION
     * and CAUSE rows by position only as far as the cause values differ, since rows with equal
     * causes have no fixed order between them.
     */
    public static final String PDB_COMPATIBILITY_MESSAGE_QUERY = "select MESSAGE from PDB_PLUG_IN_VIOLATIONS where name = '%s' and TO_CHAR(time,'YYYYMMDDHH24MI') = (select max(TO_CHAR(time,'YYYYMMDDHH24MI'))  from PDB_PLUG_IN_VIOLATIONS where name ='%s') order by cause;";
    /**
     * Same filter and ordering as the ACTION and MESSAGE queries. The rows come back sorted by the
     * CAUSE value they return.
     */
    public static final String PDB_COMPATIBILITY_CAUSE_QUERY = "select CAUSE from PDB_PLUG_IN_VIOLATIONS where name = '%s' and TO_CHAR(time,'YYYYMMDDHH24MI') = (select max(TO_CHAR(time,'YYYYMMDDHH24MI')) from PDB_PLUG_IN_VIOLATIONS where name ='%s') order by cause;";
    /**
     * Returns one pipe-delimited line per violation in the form TYPE|ERROR_NUMBER|LINE. Oracle's
     * || treats a null as an empty string, so a row with type ERROR, no error number and line 1
     * comes back as ERROR||1. A null field therefore still leaves both separators in place.
     */
    public static final String PDB_COMPATIBILITY_MORE_DETAILS_QUERY = "select TYPE || '|' || ERROR_NUMBER || '|' || LINE from PDB_PLUG_IN_VIOLATIONS where name = '%s' and TO_CHAR(time,'YYYYMMDDHH24MI') = (select max(TO_CHAR(time,'YYYYMMDDHH24MI')) from PDB_PLUG_IN_VIOLATIONS where name ='%s') order by cause;";
    /**
     * LINE here is a column alias, so this returns a single column headed LINE that holds
     * ERROR_NUMBER. The row filter and ORDER BY cause are the same as in the four queries above
     * it.
     */
    public static final String PDB_COMPATIBILITY_ERROR_NUMBER_QUERY = "select ERROR_NUMBER LINE from PDB_PLUG_IN_VIOLATIONS where name = '%s' and TO_CHAR(time,'YYYYMMDDHH24MI') = (select max(TO_CHAR(time,'YYYYMMDDHH24MI')) from PDB_PLUG_IN_VIOLATIONS where name ='%s') order by cause;";

    /**
     * Command to get the global database name
     */
    public static final String GET_GLOBAL_DATABASE_NAME_SQL = "SELECT GLOBAL_NAME FROM GLOBAL_NAME";

    /**
     * Command to get database role.
     */
    public static final String GET_DATABASE_ROLE_SQL = "select database_role from v$database";

    /**
     * Query to get the open_mode of the datababase
     */
    public static final String GET_DATABASE_MODE_SQL = "select open_mode from v$database";

    /**
     * Query to get the version of the database
     */
    public static final String GET_DATABASE_VERSION_SQL = "select version from v$instance;";

    /**
     * Query to get status of database instance.
     */
    public static final String GET_DATABASE_INSTANCE_STATUS_SQL = "select status from v$instance;";

    /**
     * Command to check whether PDB$SEED is in mounted state
     */
    public static final String DISABLED_PDBSEED_DETECTION_SQL = "SELECT COUNT(name) FROM v$pdbs WHERE open_mode = 'MOUNTED' AND con_id = 2;";

    /**
     * Command to fail-safe for oracle_script in 12c.
     */
    public static final String ORACLE_SCRIPT_ENABLING_SQL = "ALTER SESSION SET \"_ORACLE_SCRIPT\"={0};";

    /**
     * Query to close PDB$SEED.
     */
    public static final String CLOSE_PDBSEED_SQL = "ALTER PLUGGABLE DATABASE PDB$SEED CLOSE IMMEDIATE INSTANCES=ALL";

    /**
     * Query to open PDB$SEED.
     */
    public static final String OPEN_PDBSEED_SQL = "ALTER PLUGGABLE DATABASE PDB$SEED OPEN {0} INSTANCES=ALL";

    /**
     * Query to open the selected PDB on RAC.
     */
    public static final String OPEN_PDB_RAC = "ALTER PLUGGABLE DATABASE {0} OPEN INSTANCES=ALL";

    /**
     * Query to open the selected PDB in single instance.
     */
    public static final String OPEN_PDB_SI = "ALTER PLUGGABLE DATABASE {0} OPEN";

    /**
     * tracks list of Components available in the Database.
     */
    public static final String GET_CONTAINER_DB_COMPONENTS_SQL = "SELECT cid||'|'||cname||'|'||version FROM registry$  ORDER BY cid";

    /**
     * get status of local undo
     */
    public static final String GET_LOCAL_UNDO_MODE = "SELECT property_value from database_properties where property_name='LOCAL_UNDO_ENABLED'";

    /**
     * Command to check whether the database is in ARCHIVELOG mode or not.
     */
    public static final String CHECK_IF_DB_IN_ARCHIVE_LOG_MODE = "select log_mode from v$database";

    /**
     * Command to get the size for data files of the database
     */
    public static final String RETRIEVE_DATA_FILES_SIZES = "select nvl(bytes,0) FROM cdb_data_files order by file_id;";
    /**
     * Each row has eight pipe-separated fields in this order: file name, file id, bytes,
     * tablespace, autoextensible, con_id, block size, contents. Readers split on '|' and take
     * fields by position, so reordering or adding a field means changing every parser. A null size
     * becomes 0 through nvl. The join uses both con_id and tablespace_name because the same
     * tablespace name can exist in several containers; joining on the name alone would pair files
     * with tablespaces of other containers.
     */
    public static final String RETRIEVE_DATA_FILES_INFO = "select FILE_NAME||'|'||FILE_ID||'|'||nvl(bytes,0)||'|'||cdb_tablespaces.TABLESPACE_NAME||'|'||AUTOEXTENSIBLE||'|'||cdb_tablespaces.CON_ID||'|'||BLOCK_SIZE||'|'||CONTENTS " +
    		"FROM cdb_tablespaces, cdb_data_files where cdb_tablespaces.con_id = cdb_data_files.con_id and cdb_tablespaces.tablespace_name = cdb_data_files.tablespace_name";
    /**
     * Uses the same field layout as RETRIEVE_DATA_FILES_INFO so the same parser reads both.
     * CONTENTS is how callers tell temp rows from data rows.
     */
    public static final String RETRIEVE_TEMP_FILES_INFO = "select FILE_NAME||'|'||FILE_ID||'|'||nvl(bytes,0)||'|'||cdb_tablespaces.TABLESPACE_NAME||'|'||AUTOEXTENSIBLE||'|'||cdb_tablespaces.CON_ID||'|'||BLOCK_SIZE||'|'||CONTENTS " +
    		"FROM cdb_tablespaces, cdb_temp_files where cdb_tablespaces.con_id = cdb_temp_files.con_id and cdb_tablespaces.tablespace_name = cdb_temp_files.tablespace_name";
    /**
     * UNION of the data file and temp file queries above, with the same eight-field layout. UNION
     * drops identical lines, and with no ORDER BY the row order is not fixed. Callers must not
     * rely on data files coming before temp files.
     */
    public static final String RETRIEVE_DATA_AND_TEMP_FILES_INFO = "select FILE_NAME||'|'||FILE_ID||'|'||nvl(bytes,0)||'|'||cdb_tablespaces.TABLESPACE_NAME||'|'||AUTOEXTENSIBLE||'|'||cdb_tablespaces.CON_ID||'|'||BLOCK_SIZE||'|'||CONTENTS " +
    		"FROM cdb_tablespaces, cdb_data_files where cdb_tablespaces.con_id = cdb_data_files.con_id and cdb_tablespaces.tablespace_name = cdb_data_files.tablespace_name " +
    		"union select FILE_NAME||'|'||FILE_ID||'|'||nvl(bytes,0)||'|'||cdb_tablespaces.TABLESPACE_NAME||'|'||AUTOEXTENSIBLE||'|'||cdb_tablespaces.CON_ID||'|'||BLOCK_SIZE||'|'||CONTENTS " +
    		"FROM cdb_tablespaces, cdb_temp_files where cdb_tablespaces.con_id = cdb_temp_files.con_id and cdb_tablespaces.tablespace_name = cdb_temp_files.tablespace_name";

    /**
     * JServer Option check
     */
    public static final String JSERVER_OPTION_DETECTION_SQL = "select count(*) from dba_registry where comp_id='JAVAVM'";

    /**
     * Scripts to query datafile and tablespace file names
     */
    public static final String PDB_SEED_DATAFILE_QUERY_SQL = "select d.name||'|'||t.name from v$datafile d,V$TABLESPACE t where d.con_id=2 and d.ts#=t.ts# and d.con_id=t.con_id;";
    /**
     * con_id 2 is the PDB$SEED container, the same value DISABLED_PDBSEED_DETECTION_SQL checks.
     * The result is file|tablespace per row. The join uses both ts# and con_id because tablespace
     * numbers are only unique within a container.
     */
    public static final String PDB_SEED_TEMPFILE_QUERY_SQL = "select d.name||'|'||t.name from v$tempfile d,V$TABLESPACE t where d.con_id=2 and d.ts#=t.ts# and d.con_id=t.con_id;";
    /**
     * The %s is a container id placed inside quotes, for example '3'. Oracle converts it
     * implicitly when comparing it with the numeric con_id. A non-numeric value raises a
     * conversion error instead of returning no rows.
     */
    public static final String PDB_DATAFILE_QUERY_SQL = "select d.name||'|'||t.name from v$datafile d,V$TABLESPACE t where d.con_id='%s' and d.ts#=t.ts# and d.con_id=t.con_id;";
    /**
     * Same layout and con_id handling as PDB_DATAFILE_QUERY_SQL, but reads temp files.
     */
    public static final String PDB_TEMPFILE_QUERY_SQL = "select d.name||'|'||t.name from v$tempfile d,V$TABLESPACE t where d.con_id='%s' and d.ts#=t.ts# and d.con_id=t.con_id;";

    /**
     * upper() is applied only to the argument, so a mixed-case name still matches the stored
     * upper-case container name. The con_id it returns is the value expected by the
     * PDB_*FILE_QUERY_SQL queries.
     */
    public static final String GET_PDB_CON_ID = "select con_id from v$containers where name=upper('%s')";
    /**
     * This is a java.text.MessageFormat pattern, not a String.format one. MessageFormat turns each
     * doubled quote '' into a single quote around the {0} value, so the statement reads
     * username='NAME'. With String.format the doubled quotes and the literal {0} would stay in the
     * text unchanged.
     */
    public static final String USER_LOCK_DETECTION_SQL = "select account_status from dba_users where username=''{0}''";

    /**
     * Query to get the ASM disk groups used by the given database
     */

    public static final String GET_DISKGROUPS_SQL = "select distinct A.NAME FROM V$ASM_DISKGROUP A , V$ASM_CLIENT B " +
            "where a.GROUP_NUMBER=b.group_number and upper(b.db_name)=upper('%s')";

    /**
     * Command to switch logfile
     */
    public static final String SWITCH_LOG = "alter system switch logfile";

    /**
     * Command to force checkpoint across all instances
     */
    public static final String CHKPOINT_GBL = "alter system checkpoint global";

    /**
     * Command to check whether the database recovery file destination is set/unset
     */
    public static final String CHECK1_BKP_ARCHIVE_LOG = "select decode( count(*), 0, 'false', 'true')  from v$archive_dest where DESTINATION='USE_DB_RECOVERY_FILE_DEST'";

    /**
    * Command to check if archive log exists
    */
    public static final String CHECK2_BKP_ARCHIVE_LOG = "select decode( count(*), 0, 'false', 'true') as archiveLogExists  from v$archived_log where status = 'A'";

    /**
     * Command to backup archive log
     */
    public static final String BKP_ARCHIVE_LOG = "backup as copy archivelog all delete input";

    /**
     * Command to check if backup device exists
     */
    public static final String CHECK_BKP_DEVICE = "select decode( count(*), 0, 'false', 'true') as bkpPieceExists  from v$backup_piece p, v$backup_set s where p.set_stamp = s.set_stamp and p.set_count = s.set_count and status = 'A'";


    /**
     * Command to backup backupset
     */
    public static final String BACKUP_BACKUPSET = "backup as backupset device type disk backupset all delete input";

    /**
     * Command to check if data copy exists
     */
    public static final String CHECK_BKP_DATA_COPY = "select decode( count(*), 0, 'false', 'true') as dataCopyExists  from v$datafile_copy where status = 'A' and file# != 0";

    /**
     * Command to backup data copy
     */
    public static final String BKP_DATA_COPY = "backup as copy datafilecopy all delete input";

    /**
     * Command to check if control file copy exists
     */
    public static final String CHECK_BKP_CTRL_COPY = "select decode( count(*), 0, 'false', 'true') as ctrlCopyExists  from v$datafile_copy where status = 'A' and file# = 0";

    /**
     * Command to backup control copy
     */
    public static final String BKP_CTRL_COPY = "backup as copy controlfilecopy all delete input";

    /**
     * Command to log archive current
     */
    public static final String ARCHIVE_LOG_CURRENT = "alter system archive log current";

    /**
     * Command to check if DB is using OMF
     */
    public static final String CHECK_IF_DB_IS_USING_OMF = "select value from v$parameter where name='db_create_file_dest'";

    /**
     * Command to reset the control files
     */
    public static final String RESET_CONTROLFILES = "alter system reset control_files scope=spfile";

    /**
     * Command to set the control files
     */
    public static final String SET_CONTROLFILES = "alter system set control_files=";

    /**
     * Command to set the db_create_file_dest
     */
    public static final String SET_DB_CREATE_FILE_DEST = "alter system set db_create_file_dest=";

    /**
     * Command to reset the db_create_file_dest
     */
    public static final String RESET_DB_CREATE_FILE_DEST = "alter system reset db_create_file_dest scope=spfile";

    /**
     * Command to set the db_recovery_file_dest
     */
    public static final String SET_DB_RECOVERY_FILE_DEST = "alter system set db_recovery_file_dest=";

    /**
     * Command to set the db_recovery_file_dest_size
     */
    public static final String SET_DB_RECOVERY_FILE_DEST_SIZE = "alter system set db_recovery_file_dest_size=";

    /**
     * Command to shutdown DB in shutdown immediate mode
     */
    public static final String SHUTDOWN_IMMEDIATE = "shutdown immediate";

    /**
     * Command to open PDbs
     */
    public static final String OPEN_PDBS_SINGLE_INSTANCE = "alter pluggable database all open";

    /**
     * Command to select the max group id
     */
    public static final String SELECT_MAX_GROUP_ID = "select max(GROUP#) from v$logfile";

    /**
     * Command to select the current group id
     */
    public static final String SELECT_CURRENT_GROUP_ID = "select group# from v$log where status='CURRENT'";

    /**
     * Command to drop existing log file group#
     */
    public static final String DROP_LOGFILE_GROUP = "alter database drop logfile group ";

    /**
     * Open the database that is mounted.
     */
    public static final String ALTER_DATABASE_OPEN = "alter database open";

    /**
     * Open the database that is mounted in read only mode.
     */
    public static final String ALTER_DATABASE_OPEN_READ_ONLY = "alter database open read only";

    /**
     * Command to select next size of tempfile
     */
    public static final String SELECT_TEMP_FILE_NEXT_VAL = "select (d.increment_by * v.block_size/1024) from v$tempfile v, dba_temp_files d where v.file# = d.file_id and v.file#=";

    /**
     * Command to rename a datafile
     */
    public static final String UPDATE_DATAFILE_SQL = "alter database rename file";

    /**
     * Command to startup database in NOMOUNT mode
     */
    public static final String STARTUP_NOMOUNT_SQL = "startup nomount";

    /**
     * Command to get no. of threads
     */
    public static final String GET_THREADS = "select thread# from v$thread";

    /**
     * Command to get thread status
     */
    public static final String GET_THREAD_STATUS = "select status from v$thread where thread#='%s'";

    /**
     * Command to enable thread
     */
    public static final String ENABLE_THREAD = "alter database enable thread %s";

    /**
     * Command to disable thread
     */
    public static final String DISABLE_THREAD = "alter database disable thread %s";

    /**
     * Command to find thread for redo log group id
     */
    public static final String GET_THREAD_FOR_REDO_GROUP = "select thread# from v$log where group#='%s'";

    /**
     * Command to find the thread for local instance
     */
    public static final String GET_THREAD_FOR_LOCAL_INSTANCE = "select thread# from v$thread where instance='%s'";

    /**
     * Command to update db_name parameter
     */
    public static final String UPDATE_DB_NAME_SQL = "alter system set db_name='%s' scope=spfile";

    /**
     * Command to rename the global database name
     */
    public static final String UPDATE_GDBNAME_SQL = "alter database rename global_name to '%s'";

    /**
     * Command to shutdown abort
     */
    public static final String SHUTDOWN_ABORT_SQL = "shutdown abort";

    /**
     * Command to shutdown db
     */
    public static final String SHUTDOWN_IMMEDIATE_SQL = "shutdown immediate";

    /**
     * Command to enable archivelog mode
     */
    public static final String ARCHIVELOG_ENABLE_SQL = "alter database archivelog";

    /**
     * Command to startup database in mount mode
     */
    public static final String STARTUP_MOUNT_SQL = "startup mount";

    /**
     * Command to startup database
     */
    public static final String STARTUP_SQL = "startup";

    /**
     * Command to reset logs
     */
    public static final String RESETLOGS_SQL = "alter database open resetlogs";

    /**
     * Command to retrieve service names belongs to SIDs
     */
    public static final String RETRIEVE_SERVICES_OF_SID_SQL = "select name from dba_services where name like '%s%%'";

    /**
     * Command to delete service from DB
     */
    public static final String DELETE_SERVICE_SQL = "exec dbms_service.delete_service('%s')";

    /**
     * Command to update SYS password
     */
    public static final String UPDATE_SYS_PASSWORD_SQL = "alter user sys identified by \"%s\"";

    /**
     * Command to update SYSTEM password
     */
    public static final String UPDATE_SYSTEM_PASSWORD_SQL = "alter user system identified by \"%s\"";

    /**
     * Command to register the service to listener
     */
    public static final String REGISTER_DB_SQL = "alter system register";

    /**
     * Create spfile from pfile
     */
    public static final String CREATE_SPFILE_SQL = "create spfile='%s' from pfile='%s'";

    /**
     * Create pfile from spfile
     */
    public static final String CREATE_PFILE_SQL = "create pfile='%s' from spfile";

    /**
     * DATABASE_BEGIN_BACKUP_SQL
     */
    public static final String DATABASE_BEGIN_BACKUP_SQL = "ALTER DATABASE BEGIN BACKUP";

    /**
     * DATABASE_END_BACKUP_SQL
     */
    public static final String DATABASE_END_BACKUP_SQL = "ALTER DATABASE END BACKUP";

    /**
     * DATE_FORMAT_SQL
     */
    public static final String DATE_FORMAT_SQL = "alter session set nls_Date_format='dd-mm-yyyy hh24:mi:ss'";

    // Gets database time
    public static final String SYS_DATE_SQL = "select sysdate from dual";

    /**
     * MIN_CHECKPOINT_SQL
     */
    public static final String MIN_CHECKPOINT_SQL = "select min(checkpoint_time) from v$datafile_header where fuzzy='YES' and status='ONLINE'";

    /**
     * ARCHIVELOG_NAME_SQL
     */
    public static final String ARCHIVELOG_NAME_SQL = "select name from v$archived_log where (thread#, sequence#) in ( select distinct thread#, sequence#"
            + " from v$archived_log where ('%s' between first_time and next_time) or "
            + "( first_time > '%s' and next_time < '%s' ) or ( '%s' between first_time and next_time ) )";

    /**
     * Query to get the next change and completion time of archived logs
     */
    public static final String ARCHIVE_COMPLETION_TIME_SQL = "select next_change#, COMPLETION_TIME from v$archived_log";

    /**
     * Query to get the lowest of the last archived SCNs across threads
     */
    public static final String ARCHIVE_LAST_SCN_SQL = "SELECT min(scn) FROM (SELECT max(next_change#) scn FROM v$archived_log GROUP BY thread#)";

    /**
     * ENABLE_DISABLE_RESTRICTED_SESSION SQL
     */
    public static final String ENABLE_RESTRICTED_SESSION_SQL = "alter system enable restricted session";

    /**
     * ENABLE_DISABLE_RESTRICTED_SESSION SQL
     */
    public static final String DISABLE_RESTRICTED_SESSION_SQL = "alter system disable restricted session";

    /**
     * Recover until SCN
     */
    public static final String RECOVER_UNTILL_SCN_SQL = "recover automatic database until change %s using backup controlfile";

    /**
     * Unlock sys user
     */
    public static final String UNLOCK_SYS_USER_SQL = "alter user sys account unlock identified by \"%s\"";

    /**
     * Unlock system user
     */
    public static final String UNLOCK_SYSTEM_USER_SQL = "alter user system account unlock identified by \"%s\"";

    /**
     * Query to know if any perm tablespace is present
     */
    public static final String PERM_TABLESPACE_QUERY = "SELECT PROPERTY_VALUE FROM DATABASE_PROPERTIES WHERE PROPERTY_NAME = 'DEFAULT_PERMANENT_TABLESPACE'";

    /**
     * Query to know if any temp tablespace is present
     */
    public static final String TEMP_TABLESPACE_QUERY = "select PROPERTY_VALUE  FROM DATABASE_PROPERTIES where PROPERTY_NAME='DEFAULT_TEMP_TABLESPACE'";

    /**
     * Query to check the existence of RQSYS user
     */
    public static final String CHECK_RQSYS_EXISTS = "select distinct owner from dba_objects where owner='RQSYS'";
    /**
     * If sys.rq_config does not exist, this statement raises an error rather than returning no
     * rows. Callers can run CHECK_RQSYS_EXISTS first to decide whether this query applies.
     */
    public static final String CHECK_ORACLE_R_VERSION = "select value from sys.rq_config where name = 'VERSION'";

    /**
     * Retrieves the failover status information from the database
     */
    public static final String FAILOVER_STATUS_SQL = "select FS_FAILOVER_STATUS from v$database";

    /**
     * Retrieves the protect mode status information from the database.
     */
    public static final String PROTECTION_MODE_RETRIEVAL_SQL = "select protection_mode from v$database";

    /**
     * Command used to check whether a database link exist or not with the given name
     */
    public static final String VALIDATE_DATABASE_LINK_EXIST_SQL = "select DB_LINK from DBA_DB_LINKS where DB_LINK='%s'";

    /**
     * Command to drop database link
     */
    public static final String DROP_DATABASE_LINK_SQL = "DROP DATABASE LINK %s";

    /**
     * Command to create database link
     */
    public static final String CREATE_DATABASE_LINK_SQL = "CREATE DATABASE LINK %s CONNECT TO %s IDENTIFIED BY %s USING '%s'";

    /**
     * Command to test the database link
     */
    public static final String TEST_DATABASE_LINK_SQL = "select * from global_name@%s";

    /**
     * Command to create remote cloned pdb.
     */
    public static final String CREATE_PDB_REMOTE_CLONE_SQL = "CREATE PLUGGABLE DATABASE %s FROM %s@%s";

    /**
     * Command to create remote cloned pdb in relocate mode.
     */
    public static final String CREATE_PDB_USING_RELOCATE_SQL = "CREATE PLUGGABLE DATABASE %s FROM %s@%s RELOCATE";

    /**
     * Query to verify a privilege is granted to a user
     */
    public static final String VERIFY_PRIVILEGE_OF_USER = "SELECT PRIVILEGE FROM DBA_SYS_PRIVS WHERE GRANTEE ='%s' and PRIVILEGE = '%s'";

    /**
     * Query to retrieve is SYSOPER role assigned to the user.
     */
    public static final String USER_HAS_SYSOPER_ROLE_SQL = "SELECT username from V$PWFILE_USERS where SYSOPER='TRUE' and username='%s'";

    /**
     * Query to detect whether a user is present or not.
     */
    public static final String USER_EXISTENCE_SQL = "select username from all_users where username = '%s'";

    /**
     * This is a clause fragment, not a statement. It only parses when appended to another
     * statement, so the text it is added to needs a separating space.
     */
    public static final String AVAILABILITY_NORMAL_SQL = "AVAILABILITY NORMAL";


}
