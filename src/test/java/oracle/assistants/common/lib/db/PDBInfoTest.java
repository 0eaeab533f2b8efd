/*
 * Checks each PDBInfo query against the sample container database that loadSample creates once
 * through the shared dbInfo, where PDB1 has Database Vault, Label Security, EM Express, mixed
 * block sizes and ASM data files and PDB2 has none of these. pdb1, pdb2 and the other PDBInfo
 * objects taken from dbInfo all come from that one DBInfo, and several tests add committed rows,
 * which stay for the rest of the run. Tests of caching take a fresh PDBInfo, and tests that need a
 * second login build one with newDBInfo, which starts a client of its own.
 */
package oracle.assistants.common.lib.db;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.assistants.common.base.exception.AssistantException;
import oracle.assistants.common.bean.DBComponentDetails;

/**
 * Runs the PDBInfo methods on the stand-in database in stubs/, loaded with stubs/sample_cdb.sql
 * into a new database each run.
 */
class PDBInfoTest {

    static final String HOME = Paths.get("stubs").toAbsolutePath().toString();
    /**
     * The time in the SID makes each run's database name differ from any earlier run's.
     */
    static final String SID = "TEST" + System.currentTimeMillis();
    static DBInfo dbInfo;
    static PDBInfo pdb1;
    static PDBInfo pdb2;

    @BeforeAll
    static void loadSample() throws Exception {
        dbInfo = newDBInfo("secret");
        dbInfo.executeScript(Paths.get("stubs", "sample_cdb.sql").toAbsolutePath().toString());
        pdb1 = dbInfo.getPDBInfo("PDB1");
        pdb2 = dbInfo.getPDBInfo("PDB2");
    }

    static DBInfo newDBInfo(String password) {
        return new DBInfo(HOME, SID, "sys", password, "sysdba");
    }

    @Test
    void pdbState() throws Exception {
        assertEquals("NORMAL", pdb1.getStatus());
        assertEquals("READ WRITE", pdb1.getOpenMode());
        // One open mode per instance, two here, which need not agree with getOpenMode.
        assertEquals(List.of("READ WRITE", "READ ONLY"), pdb1.getOpenModeFromRAC());
        assertTrue(pdb1.isPDBRestricted());
        assertFalse(pdb2.isPDBRestricted());
        assertTrue(pdb1.isRestricted());
        assertFalse(pdb2.isRestricted());
        assertEquals(2847162053L, pdb1.getDBID());
        assertEquals("3A6D2B7C11AA4E02E0630100007F3C52", pdb1.getGuid());
        assertEquals(4, pdb2.getConID());
        assertEquals("19.0.0.0.0", pdb1.getVersion());
    }

    @Test
    void securityOptions() throws Exception {
        for (PDBInfo pdb : List.of(pdb1, pdb2)) {
            // PDB1 has every Database Vault and Label Security setting and PDB2 none, so each
            // getter must equal this flag.
            boolean yes = pdb == pdb1;
            assertEquals(yes, pdb.isDVEnabled());
            assertEquals(yes, pdb.isDVConfigured());
            assertEquals(yes, pdb.isDVEnforced());
            assertEquals(yes, pdb.isOLSEnabled());
            assertEquals(yes, pdb.isOLSConfigured());
            assertEquals(yes, pdb.isOLSWithOIDConfigured());
        }
    }

    @Test
    void emExpressPort() throws Exception {
        assertTrue(pdb1.isEMExpressConfigured());
        assertFalse(pdb2.isEMExpressConfigured());
    }

    @Test
    void datafileLayout() throws Exception {
        assertTrue(pdb1.isDatafilesWithDiffBlockSize());
        assertFalse(pdb2.isDatafilesWithDiffBlockSize());
        assertTrue(pdb1.isDatafilesOnASM());
        assertFalse(pdb2.isDatafilesOnASM());
    }

    @Test
    void datafileLists() throws Exception {
        assertEquals(List.of("+DATA/CDB1/PDB1/system01.dbf", "+DATA/CDB1/PDB1/users01.dbf"), pdb1.getPDBDatafiles());
        assertEquals(List.of("+DATA/CDB1/PDB1/temp01.dbf"), pdb1.getPDBTempDatafiles());
        // The full list is the data files followed by the temp files, in that order.
        assertEquals(List.of("+DATA/CDB1/PDB1/system01.dbf", "+DATA/CDB1/PDB1/users01.dbf", "+DATA/CDB1/PDB1/temp01.dbf"),
                pdb1.getAllPDBDatafiles());
        // With no temp files the getter gives null rather than an empty list, and the full list is
        // then the data files alone.
        assertNull(pdb2.getPDBTempDatafiles());
        assertEquals(pdb2.getPDBDatafiles(), pdb2.getAllPDBDatafiles());
    }

    @Test
    void usersAreCachedUntilReload() throws Exception {
        // A fresh PDBInfo, so the first call below loads the users rather than reading a cache
        // another test filled.
        PDBInfo pdb = dbInfo.getPDBInfo("PDB2");
        assertEquals(List.of("PDBADMIN", "SYSTEM"), pdb.getExistingUsers(List.of("SYS"), false));
        pdb.executeSql("insert into dba_users values ('APPUSER', 'USERS')");
        // The committed insert is not seen without reload, and SYS is back because the exclusion
        // given before applied to that call only and was not stored in the cache.
        assertEquals(List.of("PDBADMIN", "SYS", "SYSTEM"), pdb.getExistingUsers(null, false));
        assertEquals(List.of("APPUSER", "PDBADMIN", "SYS", "SYSTEM"), pdb.getExistingUsers(null, true));
    }

    @Test
    void installedComponents() throws Exception {
        List<DBComponentDetails> components = pdb1.getCurrentDBComponents(false);
        // Components come in the order the query returns them, here alphabetical by id, which puts
        // DV at index 2.
        assertEquals(List.of("CATALOG", "CATPROC", "DV", "JAVAVM", "OLS"),
                components.stream().map(DBComponentDetails::getId).collect(Collectors.toList()));
        assertEquals("Oracle Database Vault", components.get(2).getName());
        assertEquals("19.0.0.0.0", components.get(2).getVersion());
    }

    // option enabled tablespace configured enforced
    static List<String> describe(List<DBOptionDetails> options) {
        return options.stream().map(o -> o.getDbOption() + " " + o.isOptionEnabled() + " " + o.getTablespace() + " "
                + o.isOptionConfigured() + " " + o.isOptionEnforced()).collect(Collectors.toList());
    }

    @Test
    void databaseOptions() throws Exception {
        // Options appear in DBOptionType order; JSERVER has only a detection query, so its
        // tablespace stays null and its configured and enforced flags false.
        assertEquals(List.of("JSERVER true null false false", "OLS true SYSAUX true false", "DV true DVTBS true true"),
                describe(pdb1.getPDBOptionsDetails(false)));
    }

    @Test
    void optionsAreCachedUntilReload() throws Exception {
        PDBInfo pdb = dbInfo.getPDBInfo("PDB2");
        List<String> none = List.of("JSERVER false null false false", "OLS false null false false", "DV false null false false");
        assertEquals(none, describe(pdb.getPDBOptionsDetails(false)));
        // A JAVAVM registry row is what makes JSERVER detected in PDB2, but only a reload shows
        // it.
        pdb.executeSql("insert into registry$ values ('JAVAVM', 'JServer JAVA Virtual Machine', '19.0.0.0.0', 'VALID')");
        assertEquals(none, describe(pdb.getPDBOptionsDetails(false)));
        assertEquals("JSERVER true null false false", describe(pdb.getPDBOptionsDetails(true)).get(0));
    }

    @Test
    void statementsRunInsideThePDB() throws Exception {
        PDBInfo pdb = dbInfo.getPDBInfo("PDB1");
        pdb.executeSql("create table notes (n)");
        pdb.executeSqls(List.of("insert into notes values (2)", "insert into notes values (1)"));
        // committed, so another session sees the rows
        PDBInfo other = newDBInfo("secret").getPDBInfo("PDB1");
        assertArrayEquals(new String[] {"1", "2"}, other.executeQuery("select n from notes order by n"));
        // A query with no rows gives an empty array, not null.
        assertEquals(0, pdb.executeQuery("select n from notes where n > 2").length);
        // back in CDB$ROOT, whose V$PDBS lists every PDB
        assertEquals(3, dbInfo.executeQuery("select name from v$pdbs").length);
    }

    @Test
    void scriptsRunInsideThePDB(@TempDir Path dir) throws Exception {
        // The script commits itself, since a script runs without the commit that executeSql adds.
        Path create = Files.writeString(dir.resolve("create.sql"), "create table script_notes (n);\ninsert into script_notes values (7);\ncommit;\n");
        Path select = Files.writeString(dir.resolve("select.sql"), "select n from script_notes;\n");
        Path spool = dir.resolve("select.lst");
        pdb1.executeScript(create.toString());
        // Heading and feedback are off in the session, so the spool file holds only the value 7.
        pdb1.executeScript(select.toString(), spool.toString());
        assertEquals(List.of("7"), Files.readAllLines(spool));
    }

    @Test
    void loginCheckThroughTheService(@TempDir Path homeWithoutListener) throws Exception {
        assertTrue(pdb1.checkConnection("PDB1", HOME, "sys", "secret", "sysdba", true));
        // A wrong password or an unknown service name both give false rather than an exception.
        assertFalse(pdb1.checkConnection("PDB1", HOME, "sys", "wrong", "sysdba", true));
        assertFalse(pdb1.checkConnection("PDB9", HOME, "sys", "secret", "sysdba", true));
        // without a listener address the check still logs in, to CDB$ROOT
        assertTrue(pdb1.checkConnection("PDB9", homeWithoutListener.toString(), "sys", "secret", "sysdba", true));
        Files.createDirectories(homeWithoutListener.resolve("network/admin"));
        // This listener.ora has neither HOST nor PORT, so getTwoTaskString throws just as when the
        // file is missing, and the check is again expected to log in.
        Files.writeString(homeWithoutListener.resolve("network/admin/listener.ora"), "LISTENER = (DESCRIPTION_LIST = )\n");
        assertTrue(pdb1.checkConnection("PDB9", homeWithoutListener.toString(), "sys", "secret", "sysdba", true));
    }

    @Test
    void unknownPDB() throws Exception {
        PDBInfo missing = dbInfo.getPDBInfo("NOPDB");
        // An unknown PDB fails differently per getter: getConID throws, getDBID gives 0, and the
        // list getters give null.
        assertThrows(AssistantException.class, missing::getConID);
        assertEquals(0, missing.getDBID());
        assertNull(missing.getOpenModeFromRAC());
        assertNull(missing.getPDBDatafiles());
        assertNull(missing.getPDBTempDatafiles());
        assertNull(missing.getAllPDBDatafiles());
    }

    @Test
    void errorsBecomeAssistantExceptions() throws Exception {
        // a session of its own, which is back in CDB$ROOT, whose V$PDBS lists every PDB, after each error
        DBInfo session = newDBInfo("secret");
        PDBInfo pdb = session.getPDBInfo("PDB1");
        // The error line itself becomes the message, so it starts with the ORA code.
        AssistantException rejected = assertThrows(AssistantException.class, () -> pdb.executeQuery("select * from no_such_table"));
        assertTrue(rejected.getMessage().startsWith("ORA-00942"), rejected.getMessage());
        assertEquals(3, session.executeQuery("select name from v$pdbs").length);
        assertThrows(AssistantException.class, () -> pdb.executeSql("insert into no_such_table values (1)"));
        assertEquals(3, session.executeQuery("select name from v$pdbs").length);
        // A wrong password fails at the connect that starts the session, surfacing the ORA-01017
        // line.
        AssistantException login = assertThrows(AssistantException.class, () -> newDBInfo("wrong").executeQuery("select 1 from dual"));
        assertTrue(login.getMessage().startsWith("ORA-01017"), login.getMessage());
        DBInfo noClient = new DBInfo("/no/such/home", SID, "sys", "secret", "sysdba");
        // No client exists under this home, so starting it throws IOException, which startSession
        // wraps in an AssistantException.
        assertThrows(AssistantException.class, () -> noClient.executeQuery("select 1 from dual"));
    }
}
