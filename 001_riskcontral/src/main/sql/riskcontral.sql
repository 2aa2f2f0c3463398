-- riskcontral schema: one table per vo, one column per field that is not @Extendable.
-- Load into the riskcontral database: mariadb riskcontral < riskcontral.sql (it keeps existing rows).

create table if not exists holiday (
  seqid bigint not null auto_increment primary key,
  date varchar(10),
  name varchar(255),
  editby varchar(255),
  edittime varchar(19),
  remark varchar(255)
) default charset=utf8mb4;

create table if not exists serviceinfo (
  seqid bigint not null auto_increment primary key,
  serviceno varchar(255),
  servicename varchar(255),
  servicetype varchar(255),
  noticenos varchar(255),
  param1 varchar(255),
  param2 varchar(255),
  param3 varchar(255),
  param4 varchar(255),
  param5 varchar(255),
  jobclass varchar(255),
  handleclass varchar(255),
  otherproperties varchar(255),
  triggertype varchar(255),
  crontrigger varchar(255),
  intervaltime int,
  firsttime varchar(19),
  firstdelay int,
  endtime varchar(19),
  totalruntimes int,
  failinterval int,
  repeatnum int,
  reduceinterval int,
  inuse varchar(255),
  isnew varchar(255),
  editby varchar(255),
  edittime varchar(19),
  ext1 varchar(255),
  ext2 varchar(255),
  remark varchar(255),
  ignorestarttime varchar(19),
  ignoreendtime varchar(19)
) default charset=utf8mb4;

create table if not exists noticecfg (
  seqid bigint not null auto_increment primary key,
  noticeno varchar(255),
  noticename varchar(255),
  email varchar(255),
  mobile varchar(255),
  othercontact varchar(255),
  inuse varchar(255),
  editby varchar(255),
  edittime varchar(19),
  remark varchar(255)
) default charset=utf8mb4;

create table if not exists noticelog (
  seqid bigint not null auto_increment primary key,
  noticeno varchar(255),
  noticetype varchar(255),
  serviceno varchar(255),
  content varchar(255),
  times int,
  logtime varchar(19),
  logdate varchar(10),
  remark varchar(255)
) default charset=utf8mb4;

create table if not exists monitorlog (
  seqid bigint not null auto_increment primary key,
  serviceno varchar(255),
  logstatus varchar(255),
  logdescribe varchar(255),
  logtime varchar(19),
  ext1 varchar(255),
  ext2 varchar(255),
  remark varchar(255),
  times int
) default charset=utf8mb4;

create table if not exists monitorlogdetail (
  seqid bigint not null auto_increment primary key,
  serviceno varchar(255),
  logstatus varchar(255),
  logdescribe varchar(255),
  logtime varchar(19),
  ext1 varchar(255),
  ext2 varchar(255),
  remark varchar(255),
  servicename varchar(255)
) default charset=utf8mb4;

create table if not exists libclassd (
  seqid bigint not null auto_increment primary key,
  classno varchar(255),
  itemno varchar(255),
  itemvalue varchar(255),
  itemname varchar(255),
  classitemid varchar(255)
) default charset=utf8mb4;

-- The dictionary items the code names: class isnew, items 1 and 2.
insert into libclassd (classno, itemno, itemvalue, itemname, classitemid)
  select 'isnew', '1', '1', '是', 'isnew1' from dual where not exists (select 1 from libclassd where classitemid = 'isnew1');
insert into libclassd (classno, itemno, itemvalue, itemname, classitemid)
  select 'isnew', '2', '2', '否', 'isnew2' from dual where not exists (select 1 from libclassd where classitemid = 'isnew2');
