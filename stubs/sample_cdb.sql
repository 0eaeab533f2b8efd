-- Sample data for the stand-in database (stubs/bin/sqlplus): PDB1 and PDB2, and the rows that the
-- PDBInfo methods read. Run it logged in to a fresh database; every yes/no method answers yes for
-- PDB1 and no for PDB2. It ends back in CDB$ROOT.
create pluggable database PDB1;
create pluggable database PDB2;

create table dba_pdbs (pdb_id, pdb_name, status);
insert into dba_pdbs values (2, 'PDB$SEED', 'NORMAL'), (3, 'PDB1', 'NORMAL'), (4, 'PDB2', 'NEW');
create table v$pdbs (con_id, name, open_mode, restricted, dbid, guid);
insert into v$pdbs values
  (2, 'PDB$SEED', 'READ ONLY', 'NO', 1510493702, '3A6D1E6F0C8B4F5BE0630100007F9A11'),
  (3, 'PDB1', 'READ WRITE', 'YES', 2847162053, '3A6D2B7C11AA4E02E0630100007F3C52'),
  (4, 'PDB2', 'MOUNTED', 'NO', 918273645, '3A6D3C8D22BB4F13E0630100007F4D63');
create table gv$pdbs (inst_id, con_id, name, open_mode);
insert into gv$pdbs values (1, 3, 'PDB1', 'READ WRITE'), (2, 3, 'PDB1', 'READ ONLY'), (1, 4, 'PDB2', 'MOUNTED');
create table xdb$cdbports (pdb, service, port);
insert into xdb$cdbports values (3, 3, 5501), (4, 1, 2101);
create table cdb_tablespaces (con_id, tablespace_name, block_size, contents);
insert into cdb_tablespaces values
  (3, 'SYSTEM', 8192, 'PERMANENT'), (3, 'USERS', 16384, 'PERMANENT'), (3, 'TEMP', 8192, 'TEMPORARY'),
  (4, 'SYSTEM', 8192, 'PERMANENT'), (4, 'SYSAUX', 8192, 'PERMANENT');
create table v$datafile (con_id, name);
insert into v$datafile values
  (3, '+DATA/CDB1/PDB1/system01.dbf'), (3, '+DATA/CDB1/PDB1/users01.dbf'),
  (4, '/u01/oradata/CDB1/PDB2/system01.dbf'), (4, '/u01/oradata/CDB1/PDB2/sysaux01.dbf');
create table v$tempfile (con_id, name);
insert into v$tempfile values (3, '+DATA/CDB1/PDB1/temp01.dbf');
commit;

alter session set container = PDB1;
create table registry$ (cid, cname, version, status);
insert into registry$ values
  ('CATALOG', 'Oracle Database Catalog Views', '19.0.0.0.0', 'VALID'),
  ('CATPROC', 'Oracle Database Packages and Types', '19.0.0.0.0', 'VALID'),
  ('DV', 'Oracle Database Vault', '19.0.0.0.0', 'VALID'),
  ('JAVAVM', 'JServer JAVA Virtual Machine', '19.0.0.0.0', 'VALID'),
  ('OLS', 'Oracle Label Security', '19.0.0.0.0', 'VALID');
create view dba_registry as select cid comp_id, cname comp_name, version, status from registry$;
create table v$pdbs (con_id, name, open_mode, restricted);
insert into v$pdbs values (3, 'PDB1', 'READ WRITE', 'YES');
create table dba_dv_status (name, status);
insert into dba_dv_status values ('DV_CONFIGURE_STATUS', 'TRUE'), ('DV_ENABLE_STATUS', 'TRUE');
create table v$option (parameter, value);
insert into v$option values ('Oracle Label Security', 'TRUE');
create table dba_ols_status (name, status);
insert into dba_ols_status values ('OLS_DIRECTORY_STATUS', 'TRUE');
create table dba_users (username, default_tablespace);
insert into dba_users values ('SYS', 'SYSTEM'), ('SYSTEM', 'SYSTEM'), ('PDBADMIN', 'USERS'),
  ('LBACSYS', 'SYSAUX'), ('DVSYS', 'DVTBS');
create view cdb_users as select username from dba_users;
commit;

alter session set container = PDB2;
create table registry$ (cid, cname, version, status);
insert into registry$ values
  ('CATALOG', 'Oracle Database Catalog Views', '19.0.0.0.0', 'VALID'),
  ('CATPROC', 'Oracle Database Packages and Types', '19.0.0.0.0', 'VALID');
create view dba_registry as select cid comp_id, cname comp_name, version, status from registry$;
create table v$pdbs (con_id, name, open_mode, restricted);
insert into v$pdbs values (4, 'PDB2', 'MOUNTED', 'NO');
create table dba_dv_status (name, status);
insert into dba_dv_status values ('DV_CONFIGURE_STATUS', 'FALSE'), ('DV_ENABLE_STATUS', 'FALSE');
create table v$option (parameter, value);
insert into v$option values ('Oracle Label Security', 'FALSE');
create table dba_ols_status (name, status);
insert into dba_ols_status values ('OLS_DIRECTORY_STATUS', 'FALSE');
create table dba_users (username, default_tablespace);
insert into dba_users values ('SYS', 'SYSTEM'), ('SYSTEM', 'SYSTEM'), ('PDBADMIN', 'SYSTEM');
create view cdb_users as select username from dba_users;
commit;

alter session set container = CDB$ROOT;
