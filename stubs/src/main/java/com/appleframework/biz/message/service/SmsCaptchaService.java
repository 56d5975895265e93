// Stand-in for the remote appleframework SMS captcha service (Dubbo).
package com.appleframework.biz.message.service;

import com.appleframework.exception.AppleException;

public interface SmsCaptchaService {
    void sendCaptcha(String app, String type, String mobile) throws AppleException;

    void validateCaptcha(String app, String type, String mobile, String captcha) throws AppleException;
}
