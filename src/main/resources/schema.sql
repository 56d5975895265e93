CREATE TABLE IF NOT EXISTS b_account (
  account_id VARCHAR(64) NOT NULL PRIMARY KEY,
  code VARCHAR(8) NOT NULL,
  mobile VARCHAR(32) NOT NULL,
  password VARCHAR(128),
  salt VARCHAR(64),
  UNIQUE KEY uk_code_mobile (code, mobile)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS b_user (
  user_id VARCHAR(64) NOT NULL PRIMARY KEY,
  account_id VARCHAR(64) NOT NULL,
  company_id VARCHAR(64),
  company_name VARCHAR(100) NOT NULL DEFAULT '未知公司',
  name VARCHAR(100) NOT NULL,
  code VARCHAR(8),
  mobile VARCHAR(32),
  email VARCHAR(100),
  position VARCHAR(50),
  admin_type VARCHAR(32),
  login_time DATETIME,
  source VARCHAR(32),
  KEY idx_account (account_id),
  KEY idx_company_name (company_name)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS b_user_extent (
  user_id VARCHAR(64) NOT NULL PRIMARY KEY,
  pay_time DATETIME,
  vip_expiration_date DATETIME,
  vip_status INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS b_data_dictionary (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(100) NOT NULL,
  pid INT NOT NULL DEFAULT 0,
  KEY idx_pid (pid),
  KEY idx_name (name)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_alipay_data (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  app_id VARCHAR(64),
  buyer_id VARCHAR(255),
  buyer_logon_id VARCHAR(100),
  buyer_pay_amount DECIMAL(12,2),
  fund_bill_list VARCHAR(512),
  gmt_close DATETIME,
  gmt_create DATETIME,
  gmt_payment DATETIME,
  gmt_refund DATETIME,
  invoice_amount DECIMAL(12,2),
  notify_id VARCHAR(128),
  notify_time DATETIME,
  notify_type VARCHAR(64),
  out_biz_no VARCHAR(64),
  out_trade_no VARCHAR(64),
  point_amount DECIMAL(12,2),
  receipt_amount DECIMAL(12,2),
  refund_fee DECIMAL(12,2),
  seller_email VARCHAR(100),
  seller_id VARCHAR(64),
  send_back_fee DECIMAL(12,2),
  sign VARCHAR(1024),
  sign_type VARCHAR(16),
  subject VARCHAR(256),
  total_amount DECIMAL(12,2),
  trade_no VARCHAR(64),
  trade_status VARCHAR(32)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_appraise (
  appraise_id VARCHAR(64) NOT NULL PRIMARY KEY,
  appraise_type VARCHAR(64),
  appraise_explain VARCHAR(150),
  contact_info VARCHAR(30)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_file (
  id VARCHAR(64) NOT NULL DEFAULT (UUID()) PRIMARY KEY,
  type INT,
  type_id VARCHAR(64),
  file_name VARCHAR(255),
  file_size VARCHAR(32),
  file_url VARCHAR(512),
  ext_name VARCHAR(16),
  create_time DATETIME,
  KEY idx_type_id (type_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_customer (
  customer_id VARCHAR(64) NOT NULL PRIMARY KEY,
  customer_name VARCHAR(200) NOT NULL,
  company_id VARCHAR(64),
  company_name VARCHAR(100),
  charge_user_id VARCHAR(64),
  charge_user_name VARCHAR(100),
  create_by_id VARCHAR(64),
  create_by_name VARCHAR(100),
  create_time DATETIME,
  create_type VARCHAR(32),
  source VARCHAR(64),
  industry VARCHAR(64),
  industry_detail VARCHAR(64),
  area VARCHAR(64),
  province VARCHAR(64),
  city VARCHAR(64),
  address VARCHAR(200),
  employee_number VARCHAR(64),
  description TEXT,
  phone VARCHAR(200),
  capital VARCHAR(64),
  established_time VARCHAR(64),
  website VARCHAR(255),
  remark TEXT,
  is_show_pc TINYINT(1) DEFAULT 0,
  KEY idx_company_name (company_id, customer_name)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_contacts (
  contacts_id VARCHAR(64) NOT NULL PRIMARY KEY,
  customer_id VARCHAR(64),
  customer_name VARCHAR(200),
  company_id VARCHAR(64),
  company_name VARCHAR(100),
  charge_user_id VARCHAR(64),
  charge_user_name VARCHAR(100),
  create_by_id VARCHAR(64),
  create_by_name VARCHAR(100),
  create_time DATETIME,
  create_type VARCHAR(32),
  name VARCHAR(50),
  position VARCHAR(50),
  department VARCHAR(100),
  mobile VARCHAR(30),
  other_mobile VARCHAR(255),
  phone VARCHAR(64),
  other_phone VARCHAR(255),
  email VARCHAR(100),
  memo_info INT,
  last_operate_type INT,
  last_operate_time DATETIME,
  is_show_pc TINYINT(1) DEFAULT 0,
  KEY idx_charge_customer (charge_user_id, customer_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_contacts_feedback (
  feedback_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  contacts_id VARCHAR(64),
  feedback_result VARCHAR(255),
  score INT,
  create_time DATETIME,
  update_time DATETIME,
  KEY idx_contacts (contacts_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_contacts_remarks (
  remarks_id VARCHAR(64) NOT NULL PRIMARY KEY,
  user_id VARCHAR(64) NOT NULL,
  contacts_id VARCHAR(64) NOT NULL,
  content VARCHAR(150),
  create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  KEY idx_user_contacts (user_id, contacts_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_customer_remarks (
  remarks_id VARCHAR(64) NOT NULL PRIMARY KEY,
  user_id VARCHAR(64) NOT NULL,
  customer_id VARCHAR(64) NOT NULL,
  content VARCHAR(150),
  create_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  KEY idx_user_customer (user_id, customer_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_customer_memo (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id VARCHAR(64) NOT NULL,
  res_customer_id VARCHAR(64) NOT NULL,
  res_customer_name VARCHAR(200),
  customer_id VARCHAR(64),
  memo_info INT,
  area VARCHAR(64),
  province VARCHAR(64),
  city VARCHAR(64),
  industry_type VARCHAR(64),
  industry_detail VARCHAR(64),
  contacts_name VARCHAR(64),
  contacts_mobile VARCHAR(200),
  contacts_position VARCHAR(64),
  contacts_email VARCHAR(128),
  is_call TINYINT(1) DEFAULT 0,
  is_copy TINYINT(1) DEFAULT 0,
  is_save TINYINT(1) DEFAULT 0,
  UNIQUE KEY uk_user_res (user_id, res_customer_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_user_bill_info (
  id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  user_id VARCHAR(64) NOT NULL,
  res_pay_time DATETIME,
  last_push_time DATETIME,
  push_sum INT,
  is_person_operate TINYINT(1),
  price DOUBLE,
  push_count INT,
  push_switch TINYINT(1),
  pay_sum INT,
  KEY idx_user (user_id)
) DEFAULT CHARSET=utf8mb4;
CREATE TABLE IF NOT EXISTS c_resource_goods (
  goods_type VARCHAR(64) NOT NULL PRIMARY KEY,
  amount DOUBLE,
  time_count INT,
  `describe` VARCHAR(255),
  original_amount VARCHAR(32),
  remarks VARCHAR(255),
  is_delete TINYINT(1) NOT NULL DEFAULT 0,
  is_default TINYINT(1) NOT NULL DEFAULT 0,
  sn INT,
  unit VARCHAR(8),
  show_type INT NOT NULL DEFAULT 0
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_resource_customer (
  resource_customer_id VARCHAR(64) NOT NULL DEFAULT (UUID()) PRIMARY KEY,
  customer_name VARCHAR(200),
  data_type VARCHAR(32),
  area VARCHAR(64),
  province VARCHAR(64),
  city VARCHAR(64),
  industry_type VARCHAR(64),
  industry_detail VARCHAR(64),
  industrys VARCHAR(1000),
  contacts_name VARCHAR(64),
  contacts_mobile VARCHAR(200),
  contacts_position VARCHAR(64),
  contacts_email VARCHAR(128),
  phone VARCHAR(200),
  email VARCHAR(128),
  address VARCHAR(500),
  employee_number VARCHAR(32),
  capital VARCHAR(64),
  established_time VARCHAR(32),
  website VARCHAR(255),
  description TEXT,
  remark VARCHAR(1000),
  update_time DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  KEY idx_rc_update (update_time)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_resource_contacts (
  resource_contacts_id VARCHAR(64) NOT NULL DEFAULT (UUID()) PRIMARY KEY,
  res_customer_id VARCHAR(64) NOT NULL,
  contacts_name VARCHAR(64),
  position VARCHAR(64),
  department VARCHAR(64),
  mobile_phone VARCHAR(200),
  phone VARCHAR(200),
  email VARCHAR(128),
  KEY idx_rcon_cust (res_customer_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_resource_bill (
  id INT AUTO_INCREMENT PRIMARY KEY,
  customer_id VARCHAR(64) NOT NULL,
  user_id VARCHAR(64) NOT NULL,
  KEY idx_rb_user (user_id, customer_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_resource_feedback (
  id INT AUTO_INCREMENT PRIMARY KEY,
  customer_id VARCHAR(64) NOT NULL,
  user_id VARCHAR(64) NOT NULL,
  feedback_result VARCHAR(255),
  create_time DATETIME,
  KEY idx_rf_cust_user (customer_id, user_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_resource_interest (
  id INT AUTO_INCREMENT PRIMARY KEY,
  user_id VARCHAR(64) NOT NULL,
  user_name VARCHAR(64),
  province VARCHAR(64),
  city VARCHAR(64),
  industry_type VARCHAR(64),
  industry_detail VARCHAR(64),
  established_time VARCHAR(32),
  capital_code VARCHAR(32),
  employee_number VARCHAR(32),
  interest_type INT NOT NULL DEFAULT 0,
  weight DOUBLE NOT NULL DEFAULT 0,
  is_last TINYINT(1) NOT NULL DEFAULT 1,
  KEY idx_ri_user (user_id, is_last)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_resource_set (
  resource_set_id VARCHAR(64) NOT NULL DEFAULT (UUID()) PRIMARY KEY,
  user_id VARCHAR(64) NOT NULL,
  industry_type VARCHAR(1000),
  industry_detail VARCHAR(2000),
  province VARCHAR(1000),
  city VARCHAR(2000),
  update_time DATETIME,
  show_advert TINYINT(1) DEFAULT 0,
  KEY idx_rs_user (user_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_resource_sold (
  resource_sold_id VARCHAR(64) NOT NULL DEFAULT (UUID()) PRIMARY KEY,
  trade_order_id VARCHAR(64),
  res_customer_name VARCHAR(200),
  user_id VARCHAR(64),
  user_name VARCHAR(64),
  create_time DATETIME,
  trade_type VARCHAR(32),
  KEY idx_rsold_user (user_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_sys_set (
  type VARCHAR(64) NOT NULL PRIMARY KEY,
  value TEXT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_trade_order (
  trade_order_id VARCHAR(64) NOT NULL DEFAULT (UUID()) PRIMARY KEY,
  trade_no VARCHAR(64),
  user_id VARCHAR(64),
  user_name VARCHAR(64),
  goods_type VARCHAR(64),
  res_customer_name VARCHAR(200),
  order_amount DECIMAL(12,2),
  order_status INT,
  order_info VARCHAR(500),
  create_time DATETIME,
  end_time DATETIME,
  UNIQUE KEY uk_to_trade_no (trade_no)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_transfer_customer_log (
  id INT AUTO_INCREMENT PRIMARY KEY,
  res_customer_id VARCHAR(64),
  customer_name VARCHAR(200),
  customer_id VARCHAR(64),
  user_id VARCHAR(64),
  user_name VARCHAR(64),
  company_id VARCHAR(64),
  company_name VARCHAR(200),
  create_time DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS c_weixin_data (
  id INT AUTO_INCREMENT PRIMARY KEY,
  appid VARCHAR(64),
  bank_type VARCHAR(32),
  cash_fee VARCHAR(16),
  mch_id VARCHAR(32),
  nonce_str VARCHAR(64),
  openid VARCHAR(128),
  out_trade_no VARCHAR(64),
  result_code VARCHAR(16),
  sign VARCHAR(128),
  time_end VARCHAR(16),
  total_fee VARCHAR(16),
  trade_type VARCHAR(16),
  transaction_id VARCHAR(64),
  create_time DATETIME
) DEFAULT CHARSET=utf8mb4;
