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
