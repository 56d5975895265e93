// Stand-in for the remote SMS captcha service (Dubbo), in-memory: logs the code instead of sending it.
package com.appleframework.biz.message.service.impl;

import com.alibaba.dubbo.config.annotation.Service;
import com.appleframework.biz.message.service.SmsCaptchaService;
import com.appleframework.exception.ServiceException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Service(version = "1.0")
public class SmsCaptchaServiceImpl implements SmsCaptchaService {
    private static final Logger log = LoggerFactory.getLogger(SmsCaptchaServiceImpl.class);
    private static final long INTERVAL_MS = 60_000, VALID_MS = 10 * 60_000;
    private static final SecureRandom RANDOM = new SecureRandom();

    public record Captcha(String code, long sentAt) {}

    /** Codes by app:type:mobile. */
    public static final Map<String, Captcha> CODES = new ConcurrentHashMap<>();

    @Override
    public void sendCaptcha(String app, String type, String mobile) throws ServiceException {
        String key = app + ":" + type + ":" + mobile;
        Captcha old = CODES.get(key);
        long now = System.currentTimeMillis();
        if (old != null && now - old.sentAt() < INTERVAL_MS) {
            throw new ServiceException("CAPTCHA_INTERVAL", "captcha sent less than a minute ago");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        CODES.put(key, new Captcha(code, now));
        log.info("captcha for {}: {}", mobile, code);
    }

    @Override
    public void validateCaptcha(String app, String type, String mobile, String captcha) throws ServiceException {
        Captcha c = CODES.get(app + ":" + type + ":" + mobile);
        if (c == null) {
            throw new ServiceException("CAPTCHA_NO_EXIST", "captcha does not exist");
        }
        if (System.currentTimeMillis() - c.sentAt() > VALID_MS) {
            throw new ServiceException("CAPTCHA_TIME_OUT", "captcha expired");
        }
        if (!c.code().equals(captcha)) {
            throw new ServiceException("CAPTCHA_ERROR", "wrong captcha");
        }
    }
}
