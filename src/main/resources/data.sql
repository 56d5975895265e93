INSERT IGNORE INTO b_data_dictionary (id, name, pid) VALUES
(1, '行业', 0),
(2, '信息技术', 1),
(3, '软件开发', 2),
(5, '地区', 0),
(6, '广东省', 5),
(7, '深圳市', 6),
(9, '反馈原因', 0),
(10, '号码错误', 9),
(11, '非目标客户', 9),
(522, '成立时间', 0),
(523, '1年内', 522),
(524, '1-3年', 522),
(525, '3-5年', 522),
(526, '5年以上', 522),
(528, '跟进标记', 0),
(529, '有意向', 528),
(530, '无意向', 528),
(531, '下次跟进', 528),
(532, '复制手机号', 528),
(533, '保存通讯录', 528),
(534, '添加备注', 528),
(535, '拨打电话', 528),
(541, '注册资本', 0),
(542, '100万以内', 541),
(543, '100-500万', 541),
(544, '500-1000万', 541),
(545, '1000万以上', 541),
(553, '手机号码', 0),
(554, '有手机号码', 553),
(556, '邮箱', 0),
(557, '有邮箱', 556);
INSERT IGNORE INTO c_resource_goods (goods_type, amount, time_count, `describe`, original_amount, remarks, is_delete, is_default, sn, unit, show_type) VALUES
('VIP_ONE_MON', 9.9, 1, 'VIP会员1个月(新用户)', '30', '仅限首次开通', 0, 0, 1, '月', 1),
('VIP_THREE_MON', 68, 3, 'VIP会员3个月', '90', NULL, 0, 0, 2, '月', 0),
('VIP_HALF_YEAR', 128, 6, 'VIP会员6个月', '180', NULL, 0, 1, 3, '月', 0),
('VIP_YEAR', 228, 1, 'VIP会员1年', '360', NULL, 0, 0, 4, '年', 0);

INSERT IGNORE INTO c_sys_set (type, value) VALUES
('vip_right', '开通VIP可查看全部客户资源联系方式，近30天新增标杆客户${newNormPoolCount}家'),
('call_num', '3'),
('perfect_info_tip', '完善个人信息，获得更精准的客户推荐'),
('advert_num', '2'),
('advert_day', '7'),
('advert_feedback', '{"type":"advert_feedback"}'),
('advert_filter', '{"type":"advert_filter"}'),
('res_customer_tips', '根据您设置的行业和地区为您推荐客户'),
('filter_customer_num', '20'),
('flag_tips', '已将该客户标记为flagType'),
('call_tips', '非VIP用户可免费拨打3次电话'),
('filter_establish', '1'),
('filter_capital', '1');

INSERT IGNORE INTO c_resource_customer (resource_customer_id, customer_name, data_type, area, province, city, industry_type, industry_detail, industrys, contacts_name, contacts_mobile, contacts_position, contacts_email, phone, email, address, employee_number, capital, established_time, website, description, remark, update_time) VALUES
('RC0001', '深圳示例科技有限公司', 'standard', '华南', '广东省', '深圳市', '信息技术', '软件开发', '软件开发;信息系统集成', '张三', '13800000001', '总经理', 'zhangsan@example.com', '0755-80000001', 'info@example.com', '深圳市南山区科技园1号', '50-99', '1000万', '2015-03-01', 'www.example.com', '专注企业软件开发', NULL, NOW() - INTERVAL 1 DAY),
('RC0002', '广州示例贸易有限公司', 'standard', '华南', '广东省', '广州市', '批发零售', '电子产品', '电子产品批发', '李四', '13800000002', '采购经理', 'lisi@example.com', '020-80000002', NULL, '广州市天河区体育西路2号', '20-49', '500万', '2012-06-15', NULL, NULL, '主营电子元器件', NOW() - INTERVAL 2 DAY),
('RC0003', '北京示例网络有限公司', 'normal', '华北', '北京市', '北京市', '信息技术', '互联网服务', NULL, '王五', '13800000003', '市场总监', NULL, '010-80000003', 'bj@example.com', '北京市海淀区中关村3号', '100-499', '2000万', '2010-01-20', NULL, '互联网营销服务', NULL, NOW() - INTERVAL 3 DAY),
('RC0004', '上海示例制造有限公司', 'standard', '华东', '上海市', '上海市', '制造业', '机械设备', NULL, '赵六', '13800000004', '厂长', NULL, '021-80000004', NULL, '上海市嘉定区工业路4号', '500以上', '5000万', '2005-09-09', NULL, '工业机械设备制造', NULL, NOW() - INTERVAL 40 DAY),
('RC0005', '杭州示例电商有限公司', 'normal', '华东', '浙江省', '杭州市', '批发零售', '电子商务', NULL, '钱七', '13800000005', '运营经理', NULL, '0571-80000005', NULL, '杭州市余杭区文一西路5号', '20-49', '300万', '2018-11-11', NULL, '跨境电商运营', NULL, NOW() - INTERVAL 5 DAY);

INSERT IGNORE INTO c_resource_contacts (resource_contacts_id, res_customer_id, contacts_name, position, department, mobile_phone, phone, email) VALUES
('RCC0001', 'RC0001', '张三', '总经理', '总经办', '13800000001;13900000001', '0755-80000001', 'zhangsan@example.com'),
('RCC0002', 'RC0001', '周八', '采购主管', '采购部', '13800000011', NULL, 'zhouba@example.com'),
('RCC0003', 'RC0002', '李四', '采购经理', '采购部', '13800000002', '020-80000002', 'lisi@example.com'),
('RCC0004', 'RC0003', '王五', '市场总监', '市场部', '13800000003', NULL, NULL);
