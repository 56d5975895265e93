// Stand-in for the remote CRM resource interest service (Dubbo).
package com.cogobuy.biz.crm.service;

public interface IResourceInterestService {
    void countInterestAndPushBill(String userId);
}
