/*
 * Looks up app accounts by a code plus a mobile number, and checks or replaces their passwords. A
 * stored password is EncryptUtil.encrypt of the plain password, joined to the account's salt and
 * encrypted again. Verification and both password-setting methods use that same formula, so
 * changing it in one method alone would break logins.
 */
package com.zennerel.service.impl;

import com.zennerel.core.AbstractService;
import com.zennerel.dao.AppAccountMapper;
import com.zennerel.model.AppAccount;
import com.zennerel.service.AppAccountService;
import com.zennerel.util.EncryptUtil;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AppAccountServiceImpl  extends AbstractService<AppAccount> implements AppAccountService {

    @Resource
	private AppAccountMapper accountMapper;

	@Override
	public AppAccount getByMobile(String code, String mobile) throws Exception {
		// The mapper takes its parameters as a map, so the keys "code" and "mobile" are the names
		// its query reads.
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		map.put("mobile", mobile);
		return accountMapper.getByMobile(map);
	}

	@Override
	public AppAccount verifyMobile(String code, String mobile) throws Exception {
		Map<String, Object> map = new HashMap<>();
		map.put("code", code);
		map.put("mobile", mobile);
		return accountMapper.verifyMobile(map);
	}


	@Override
	public AppAccount verifyPasswordByMobile(String code,String mobile, String password) throws Exception {
		AppAccount account = getByMobile(code,mobile);
		return verifyPassword(account, password);
	}

	/**
	 * Returns the account only when it has a stored hash and a salt and the recomputed hash
	 * matches, ignoring letter case. A missing account, a missing hash or salt, or a wrong
	 * password all give null.
	 */
	private AppAccount verifyPassword(AppAccount account, String password) {
		if (account != null && account.getPassword() != null
				&& account.getSalt() != null) {
			String pwd = EncryptUtil
					.encrypt(EncryptUtil.encrypt(password)
							+ account.getSalt());
			if (account.getPassword().equalsIgnoreCase(pwd)) {
				return account;
			}
		}
		return null;
	}

	@Override
	public void setPashword(String newPassword, String code,String mobile)
			throws Exception {
		// Reuses the account's existing salt, so only the stored hash changes.
		AppAccount account = getByMobile(code, mobile);
		String psw = EncryptUtil.encrypt(EncryptUtil.encrypt(newPassword)
				+ account.getSalt());
		account.setPassword(psw);
		update(account);
	}

	@Override
	public void changePashword(AppAccount account)
			throws Exception {
		// The account must arrive carrying the new plain password and its salt. The password field
		// is overwritten in place with the hash before the update.
		String psw = EncryptUtil.encrypt(EncryptUtil.encrypt(account.getPassword())
				+ account.getSalt());
		account.setPassword(psw);
		update(account);
	}

}
